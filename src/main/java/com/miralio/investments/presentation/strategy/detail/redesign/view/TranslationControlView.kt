/*
 * Shows exactly one of four areas for a TranslationState: the translate button, the progress
 * texts, the auto-translation info or the error layout. Idle and Reverted look the same. Translate
 * and retry clicks switch to Loading before they call the caller's listener. Cancel and revert
 * clicks only call the listener, so the caller must push the next state through setState.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.TranslationControlBinding
import unnamed.TranslationState
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.visible

class TranslationControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = TranslationControlBinding.inflate(LayoutInflater.from(context), this)

    init {
        // По умолчанию отображаем кнопку перевода
        setState(TranslationState.Idle)
    }

    /**
     * This is the single place that decides visibility, and callers drive every transition except
     * the automatic switch to Loading.
     */
    fun setState(state: TranslationState) {
        when (state) {
            is TranslationState.Idle -> showIdle()
            is TranslationState.Loading -> showLoading()
            is TranslationState.Success -> showSuccess()
            is TranslationState.Error -> showError()
            is TranslationState.Reverted -> showReverted()
        }
    }

    fun setOnTranslateClickListener(listener: () -> Unit) {
        binding.btnTranslate.setDebounceClickListener {
            // Loading is set before the listener runs, so a state the listener sets synchronously,
            // such as Success or Error, overrides it.
            setState(TranslationState.Loading)
            listener()
        }
    }

    fun setOnCancelClickListener(listener: () -> Unit) {
        // The view stays in its current state here until the caller calls setState.
        binding.btnCancelTranslation.setDebounceClickListener { listener() }
    }

    fun setOnRetryClickListener(listener: () -> Unit) {
        binding.btnTryAgain.setDebounceClickListener {
            setState(TranslationState.Loading)
            listener()
        }
    }

    fun setOnRevertClickListener(listener: () -> Unit) {
        // The info layout shown on Success acts as the revert control.
        binding.layoutAutoTranslationInfo.setDebounceClickListener {
            listener()
        }
    }

    /**
     * Each show method sets all four areas explicitly, so no visibility carries over from the
     * previous state.
     */
    private fun showIdle() {
        binding.btnTranslate.visible()
        binding.layoutProgressTexts.gone()
        binding.layoutAutoTranslationInfo.gone()
        binding.layoutTranslationError.gone()
    }

    private fun showLoading() {
        binding.btnTranslate.gone()
        binding.layoutProgressTexts.visible()
        binding.layoutAutoTranslationInfo.gone()
        binding.layoutTranslationError.gone()
    }

    private fun showSuccess() {
        binding.btnTranslate.gone()
        binding.layoutProgressTexts.gone()
        binding.layoutAutoTranslationInfo.visible()
        binding.layoutTranslationError.gone()
    }

    private fun showError() {
        binding.btnTranslate.gone()
        binding.layoutProgressTexts.gone()
        binding.layoutAutoTranslationInfo.gone()
        binding.layoutTranslationError.visible()
    }

    /**
     * Reverted brings back the translate button, so the user can translate again.
     */
    private fun showReverted() {
        binding.btnTranslate.visible()
        binding.layoutProgressTexts.gone()
        binding.layoutAutoTranslationInfo.gone()
        binding.layoutTranslationError.gone()
    }
}
