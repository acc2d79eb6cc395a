// Stand-in: the library that holds SubtitleCollapsingToolbarLayout is not served here; this is
// material's CollapsingToolbarLayout under that name, so the layouts can hold it.
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet

/**
 * Draws no subtitle, unlike the library class.
 */
class SubtitleCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs)
