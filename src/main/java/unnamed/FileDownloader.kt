package unnamed

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

internal object FileDownloader {

    /**
     * The name comes from the URL alone, with no Content-Disposition passed, so any file name the
     * server suggests is not used.
     */
    private fun constructFileName(url: String): String {
        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
        return URLUtil.guessFileName(url, null, ext)
    }

    /**
     * Downloads a file from the provided [url].
     *
     * Note: All files will be downloaded to the public download folder.
     *
     * [downloadManager] is an object which must be an instance of the [DownloadManager] class
     *
     * It's possible to provide a custom [title] and the [description] of the downloadable file which
     * will be displayed in the notification bar.
     */
    fun downloadFileFromUrl(
        url: String,
        downloadManager: DownloadManager,
        title: CharSequence,
        description: CharSequence? = null
    ) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle(title)
        // Both mobile data and Wi-Fi are allowed, and roaming is allowed below, so the download is
        // not held back on any of these connections.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setAllowedOverRoaming(true)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            constructFileName(url)
        )
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.allowScanningByMediaScanner()
        description?.let(request::setDescription)
        downloadManager.enqueue(request)
    }
}
