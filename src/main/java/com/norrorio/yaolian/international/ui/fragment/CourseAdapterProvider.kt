/*
 * Lambda that returns a new CourseAdapterNew each time it is invoked.
 */
package com.norrorio.yaolian.international.ui.fragment

import com.norrorio.yaolian.international.ui.adapter.CourseAdapterNew

internal val CourseAdapterProvider = { CourseAdapterNew() }
