/*
 * Makes Glide fetch GlideUrl images through the app's singleton OkHttpClient. Glide creates this
 * module itself, outside injection, so the client is pulled from the Hilt graph through an entry
 * point.
 */
package com.miralio.investments.di.urls

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import okhttp3.OkHttpClient
import java.io.InputStream

class MiralioGlideModule : AppGlideModule() {

	@Inject
	lateinit var httpClient: OkHttpClient

	/**
	 * Turns off Glide's legacy scan of the manifest for module declarations.
	 */
	override fun isManifestParsingEnabled(): Boolean {
		return false
	}

	override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
		val appComponent =
			EntryPointAccessors.fromApplication(context, HttpClientEntryPoint::class.java)
		// replace removes the other registered loaders for GlideUrl to InputStream, so every such
		// load goes through this client.
		registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(appComponent.defaultOkHttpClient()))
	}

	@EntryPoint
	@InstallIn(SingletonComponent::class)
	interface HttpClientEntryPoint {
		fun defaultOkHttpClient(): OkHttpClient
	}

}
