package unnamed

/**
 * A row of the payment methods list: a method (ModelHolder) or a category title (CategoryTitleItem).
 */
abstract class BaseStateHolder
