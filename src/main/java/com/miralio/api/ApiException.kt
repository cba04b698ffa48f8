package com.miralio.api

/** The back end's error type; it stands in the unnamed package. */
typealias ApiException = unnamed.ApiException
