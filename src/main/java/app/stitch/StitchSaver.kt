/*
 * Stitches a list of photos into one image in two background passes. First the engine measures the
 * combined size. If that works, the engine renders the image, scaled so the side across the
 * stacking direction fits within maxSize. Each pass is launched on the main thread through the
 * view's scopeWhileAttached, does its work on Dispatchers.Default, and reports through the
 * optional callback.
 */
package app.stitch

import affix.AffixEngine
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.AffixItem
import model.AffixSettings
import prefs.Preference as Pref
import inject.Injector
import views.scopeWhileAttached

class StitchSaver(val affixEngine: AffixEngine, private val context: Context, val maxSize: Int) {

    @Inject lateinit var stackHorizontallyPref: Pref<Boolean>
    @Inject lateinit var keepAspectPref: Pref<Boolean>
    @Inject lateinit var bgFillColorPref: Pref<Int>
    @Inject lateinit var qualityPref: Pref<Int>
    @Inject lateinit var formatPref: Pref<Int>

    /**
     * Preferences must be injected before any method reads them, and the cast requires the
     * application context to implement Injector.
     */
    init {
        (context.applicationContext as Injector).inject(this)
    }

    fun setBgFillColor(color: Int) {
        bgFillColorPref.set(color)
    }

    fun setStackHorizontally(value: Boolean) {
        stackHorizontallyPref.set(value)
    }

    fun performAffix(view: View, activity: AppCompatActivity, items: List<PhotoItem>, callback: SaveCallback?) {

        view.scopeWhileAttached(Dispatchers.Main) {
            launch(coroutineContext) {

                val sizingTask = async(Dispatchers.Default) {
                    // Each photo keeps its list order and gets default settings, so any per-item
                    // settings are not carried over.
                    val affixItems = items.map { item -> AffixItem(item.source, AffixSettings.defaults()) }
                    affixEngine.calculateSizes(affixItems)
                }
                val sizingResult = sizingTask.await()

                // A sizing error ends the work here, so the render pass never starts.
                if (sizingResult.hasError()) {
                    callback?.onError(sizingResult.error.toString())
                    return@launch
                }

                // Relies on the size being non-null whenever no error is reported.
                val size = sizingResult.size!!

                view.scopeWhileAttached(Dispatchers.Main) {
                    launch(coroutineContext) {
                        val saveTask = async(Dispatchers.Default) {

                            var scale = 1.0
                            var width = size.width
                            var height = size.height

                            // Shrink along the stacking axis so that side fits within maxSize
                            if (stackHorizontallyPref.get()) {
                                if (size.height > maxSize) {
                                    // Horizontal stacking caps the height. With maxSize 2000 and a
                                    // 3000x4000 size, scale is 0.5, so the output is 1500x2000.
                                    scale = (maxSize * 1000.0 / size.height) / 1000.0
                                    width = (width * scale).toInt()
                                    height = maxSize
                                }
                            } else {
                                if (size.width > maxSize) {
                                    // Vertical stacking caps the width instead. With maxSize 2000
                                    // and a 5000x1000 size, scale is 0.4, so the output is
                                    // 2000x400.
                                    scale = (maxSize * 1000.0 / size.width) / 1000.0
                                    width = maxSize
                                    height = (height * scale).toInt()
                                }
                            }

                            affixEngine.affix(
                                scale,
                                width,
                                height,
                                Bitmap.CompressFormat.PNG,
                                90
                            )
                        }
                        val affixResult = saveTask.await()

                        if (affixResult.hasError()) {
                            callback?.onError(affixResult.error.toString())
                            return@launch
                        }

                        // Reached only when both sizing and rendering report no error.
                        callback?.onSuccess()
                    }
                }
            }
        }
    }
}
