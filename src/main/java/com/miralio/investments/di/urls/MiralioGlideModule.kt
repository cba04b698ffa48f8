package com.miralio.investments.di.urls

import android.content.Context
import com.bumptech.glide.Glide
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import okhttp3.OkHttpClient
import unnamed.OkHttpLoaderFactory
import unnamed.Xm
import unnamed.mF2

class MiralioGlideModule : Xm() {

	@Inject
	lateinit var httpClient: OkHttpClient

	/**
	 * Only the components registered in code here apply.
	 */
	override fun isManifestParsingEnabled(): Boolean {
		return false
	}

	override fun registerComponents(context: Context, glide: Glide, registry: mF2) {
		// Glide constructs this module itself, so the client is fetched from the singleton
		// component through the entry point below.
		val appComponent =
			EntryPointAccessors.fromApplication(context, HttpClientEntryPoint::class.java)
		registry.l(OkHttpLoaderFactory(appComponent.defaultOkHttpClient()))
	}

	@EntryPoint
	@InstallIn(SingletonComponent::class)
	interface HttpClientEntryPoint {
		fun defaultOkHttpClient(): OkHttpClient
	}

}
