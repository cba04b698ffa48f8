package unnamed

/** The back end answered 404. */
class NotFoundException(statusCode: Int, code: String?, message: String?) :
    ApiException(statusCode, code, message)
