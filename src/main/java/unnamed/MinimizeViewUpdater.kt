/*
 * Rebuilds the minimized chat view for the given Activity. The controller's connection state picks
 * a numeric view type. If that type changed, the old presenter and binder are torn down. A new
 * presenter and binder are then built, inflated into the container and recorded on the controller,
 * and finally the pending data is pushed through update.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import java.lang.ref.WeakReference

class MinimizeViewUpdater(
    private val presenter: ChatStateProvider,
    private val container: ViewGroup
) : ValueConsumer<Activity> {

    override fun accept(owner: Activity) {
        // Select view first
        val chatSession = presenter.stateHolder as MinimizeController
        // Example: InQueue with displayMode None gives 2, the same type as the connecting states;
        // any other queue mode gives 3.
        val newType = when (chatSession.state) {
            ConnectionState.Verification,
            ConnectionState.Initializing,
            ConnectionState.Connecting -> 2

            ConnectionState.InQueue -> {
                val state = chatSession.queue.displayMode
                if (state == ResponseState.None) 2 else 3
            }

            ConnectionState.Connected,
            ConnectionState.Ready -> 4

            ConnectionState.Ending,
            ConnectionState.Disconnected -> 5

            else -> -1
        }

        // Release old view presenter and its view
        if (chatSession.viewType != newType) {
            chatSession.presenters.release(chatSession.viewType)
            (chatSession.viewRef.get() as MinimizeViewBinder?)?.onDestroyView()
        }

        // Rebuild
        val registry = chatSession.binderRegistry
        val viewPresenter = chatSession.presenters.create(newType)
        // A type with no registered builder ends the call with an IllegalStateException naming the
        // presenter's class.
        val viewBinderBuilder = registry.builders.find(newType)
            ?: error("Unknown ViewBinder Type for Presenter: ${viewPresenter::class.java.simpleName}")

        // Now attach
        viewBinderBuilder.attach(viewPresenter)
        if (viewBinderBuilder is ImageLoaderAware) {
            (viewBinderBuilder as MinimizedChatView.Builder).imageLoader = registry.imageLoader
        }
        val viewBinder = viewBinderBuilder.build() as MinimizeViewBinder

        // Create view
        viewBinder.createView(owner.layoutInflater, container)

        // Store everything at the end
        chatSession.viewType = newType
        // Type and reference are stored only after createView returns, so the next call compares
        // against the view actually built; update then reaches the new binder.
        chatSession.viewRef = WeakReference(viewBinder)
        chatSession.update(chatSession.pending)
    }
}
