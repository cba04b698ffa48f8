// View accessors of layout fragment_feed_trader_posts, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_feed_trader_posts

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.messageEditText: android.widget.EditText get() = requireView().findViewById(R.id.messageEditText)
val Fragment.createPostAction: android.widget.ImageView get() = requireView().findViewById(R.id.createPostAction)
val Fragment.createPostLoadingState: android.widget.ProgressBar get() = requireView().findViewById(R.id.createPostLoadingState)
val Fragment.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.emptyTitleView: android.widget.TextView get() = requireView().findViewById(R.id.emptyTitleView)
val Fragment.emptyMessageView: android.widget.TextView get() = requireView().findViewById(R.id.emptyMessageView)
val Fragment.zeroLoadingState: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.zeroLoadingState)
