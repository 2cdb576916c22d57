// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.network.manager.NetState: whether the network is available.
package me.hgj.jetpackmvvm.network.manager

class NetState(
    val isSuccess: Boolean = true
)
