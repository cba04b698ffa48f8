/*
 * Handles a retry tap on a post. It reads the chat session from the view holder's owner. It
 * reconnects when online, and otherwise offers the end-session dialog on the current foreground
 * activity.
 */
package unnamed

import android.view.View

open class RetryClickListener(val owner: PostViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both casts throw if the holder or state holder is not of the expected type; a null state
        // holder makes the tap do nothing.
        val stateHolder = (owner.holder as ChatStateProvider).chatStateHolder
        stateHolder?.let {
            val controller = it as ChatSessionController
            if(controller.connectivity.isOnline()){
                controller.reconnect()

            }else if(controller.activityTracker.foregroundActivity != null){
                // The action is set before the dialog is shown, so it is in place when the user
                // picks it; with no foreground activity nothing happens.
                controller.sessionEndDialog.onEndSessionAction = UpdateAction(controller)
                controller.sessionEndDialog.showEndSessionDialog(controller.activityTracker.foregroundActivity!!)
            }
        }
    }
}
