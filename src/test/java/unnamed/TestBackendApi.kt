package unnamed

/** The app's InvestmentApi on the back-end stand-in (`backend.url`), sending the token of the user [authUser] gives. */
fun backendApi(authUser: () -> AuthUser): InvestmentApi = ApiServiceBuilder()
    .withInterceptor(object : TokenAuthInterceptor() {
        override fun getToken(): String? = authUser().jwtToken
        override fun getRefreshToken(expiredToken: String): String? = authUser().jwtToken
    })
    .build(InvestmentApi::class.java, BackendUrls.api, "debug")
