package unnamed

/**
 * The screens' name for [ViewModelFactory9], the injected factory that makes every view model.
 */
typealias ViewModelFactory = ViewModelFactory9
