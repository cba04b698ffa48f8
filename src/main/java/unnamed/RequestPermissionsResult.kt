/*
 * Pairs a permission request code with each permission's granted flag.
 */
package unnamed

data class RequestPermissionsResult(val requestCode: Int, val grantResults: Map<String, Boolean>)
