/*
 * Inflates the translation control layout into a caller's container and keeps its views: the
 * translate, cancel and try-again buttons, and the layouts for auto-translation info, progress
 * texts and errors, all held as plain View. Only the static inflate creates it. The layout's views
 * join the parent first, and then the private constructor finds each one by id in that parent,
 * which is also the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;

/**
 * View binding of layout view_translation_control, whose views are merged into the given parent.
 */
public final class TranslationControlBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View btnCancelTranslation;
    @NonNull
    public final View btnTranslate;
    @NonNull
    public final View btnTryAgain;
    @NonNull
    public final View layoutAutoTranslationInfo;
    @NonNull
    public final View layoutProgressTexts;
    @NonNull
    public final View layoutTranslationError;

    /**
     * Every field is looked up once here, so views added to the parent later are not picked up.
     */
    private TranslationControlBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.btnCancelTranslation = rootView.findViewById(R.id.btnCancelTranslation);
        this.btnTranslate = rootView.findViewById(R.id.btnTranslate);
        this.btnTryAgain = rootView.findViewById(R.id.btnTryAgain);
        this.layoutAutoTranslationInfo = rootView.findViewById(R.id.layoutAutoTranslationInfo);
        this.layoutProgressTexts = rootView.findViewById(R.id.layoutProgressTexts);
        this.layoutTranslationError = rootView.findViewById(R.id.layoutTranslationError);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static TranslationControlBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_translation_control, parent);
        return new TranslationControlBinding(parent);
    }
}
