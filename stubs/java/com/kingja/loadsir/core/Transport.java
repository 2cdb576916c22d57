// Stand-in for LoadSir's Transport (com.kingja.loadsir.core.Transport), which no registry here
// serves: the hook LoadService.setCallBack() hands a state page's inflated view to.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
