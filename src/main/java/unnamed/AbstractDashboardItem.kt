/*
 * Widget base class; see-all posts this item into the view model's seeAllCategory.
 */
package unnamed

abstract class AbstractDashboardItem(val viewModel: HomeViewModel) : WidgetItem {

    override fun onSeeAll() {
        viewModel.seeAllCategory.postValue(this)
    }
}
