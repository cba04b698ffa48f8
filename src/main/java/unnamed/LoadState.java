/*
 * Enumerates four load states, keeping empty results apart from errors and loading.
 */
package unnamed;

public enum LoadState {
  LOADING, LOADED_NOT_EMPTY, LOADED_EMPTY, LOADED_ERROR;
}
