/*
 * Reacts to a view joining or leaving a window, with behaviour fixed by the kind given at
 * construction. Kind 1 and the other kinds look the view up in TextAnimationRegistry maps keyed by
 * view, so a view not registered there is left untouched.
 */
package app.view

import android.view.View
import android.widget.TextView

import app.text.TextAnimationRegistry

// kind 0 requests insets once attached, kind 1 drives the view's registered animator,
// any other kind hands a registered text view over on detach.
class AttachStateListener(
  val kind: Int,
) : View.OnAttachStateChangeListener {
  private fun handleAttach(view: View) {}
  private fun handleDetach(view: View) {}

  override fun onViewAttachedToWindow(view: View) {
      when (kind) {
          0->view.apply {
              // Removing itself before requesting insets means kind 0 acts only on the first
              // attach; later attaches never reach this listener.
              removeOnAttachStateChangeListener(this@AttachStateListener)
              requestApplyInsets()
          }
          1->view.let {
              val map = TextAnimationRegistry.animators
              if (map.containsKey(view)) map[view]?.apply { animator.start() }
          }
          else->Unit
      }
  }

  override fun onViewDetachedFromWindow(view: View) {
      when (kind) {
          0->Unit
          1->view.let {
              val map = TextAnimationRegistry.animators
              // Paired with the start on attach, so a registered animator runs only while its view
              // is in a window.
              if (map.containsKey(view)) map[view]?.apply { animator.stop() }
          }
          else->view.let {
              val map = TextAnimationRegistry.textViews
              if (map.containsKey(view)) {
                  com.bumptech.glide.d_2.i(it as TextView)
              }
          }
      }
  }
}
