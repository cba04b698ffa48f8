package unnamed

import com.google.gson.Gson

/** The app's shared Gson, with the back end's date format (JsonDateUtils). */
object GsonProvider {

    @JvmStatic
    fun get(): Gson = JsonDateUtils.get()
}
