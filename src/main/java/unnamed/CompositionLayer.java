/*
 * Builds a tree of child layers from a list of layer models and draws, sizes and animates them as
 * one group. The constructor walks the models from last to first, creates a layer for each known
 * type, pairs matte layers with the layers they mask, and then links each layer to its parent by
 * id. getBounds joins the children's bounds, and drawLayer clips to this layer's size before
 * drawing each child. setProgress turns the incoming progress into local progress, through
 * timeRemapping when present, and passes it to every child. addValueCallback can replace
 * timeRemapping later, which changes how setProgress works.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends BaseLayer {

    public final List<BaseLayer> layers = new ArrayList<>();
    public final RectF rect = new RectF();
    public final RectF newClipRect = new RectF();
    public Paint layerPaint;

    public Animation2<Float, Float> timeRemapping;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer layerModel, List<Layer> layerModels,
                     LottieComposition composition) {
        super(lottieDrawable, layerModel);
        layerPaint = new Paint();

        AnimatableFloatValue timeRemappingAnimation = layerModel.timeRemapping;
        if (timeRemappingAnimation != null) {
            timeRemapping = timeRemappingAnimation.createAnimation();
            addAnimation(timeRemapping);
            timeRemapping.listeners.add(this);
        } else {
            timeRemapping = null;
        }

        // Holds every built layer by model id, matte layers included, so the second pass can find
        // parents anywhere in the list.
        LongObjectMap<BaseLayer> layerMap = new LongObjectMap<>(composition.layers.size());

        BaseLayer mattedLayer = null;
        // Walking backwards lets a layer with matte type 1 or 2 claim the next model handled, the
        // one before it in the list, as its matte. For models [A, B] where B has matte type 1, i=1
        // adds B and marks it, then i=0 builds A, which becomes B.matteLayer and is not added to
        // layers.
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            Layer lm = layerModels.get(i);
            // Build the layer that matches the model's layer type.
            BaseLayer layer;
            // The layer type is chosen by ordinal. An unknown ordinal logs a warning and the model
            // is skipped, so it neither gets a layer nor takes part in matte pairing.
            switch (lm.layerType.ordinal()) {
                case 0:
                    // A precomposition recurses with its own model list, looked up by refId.
                    layer = new CompositionLayer(lottieDrawable, lm, composition.precomps.get(lm.refId), composition);
                    break;
                case 1:
                    layer = new SolidLayer(lottieDrawable, lm);
                    break;
                case 2:
                    layer = new ImageLayer(lottieDrawable, lm);
                    break;
                case 3:
                    layer = new NullLayer(lottieDrawable, lm);
                    break;
                case 4:
                    layer = new ShapeLayer(lottieDrawable, lm);
                    break;
                case 5:
                    layer = new TextLayer(lottieDrawable, lm);
                    break;
                default:
                    DebugLog.warning(StringConcat.newBuilder("Unknown layer type ").append(lm.layerType).toString());
                    layer = null;
                    break;
            }
            if (layer == null) {
                continue;
            }
            layerMap.put(layer.layerModel.id, layer);

            if (mattedLayer != null) {
                mattedLayer.matteLayer = layer;
                mattedLayer = null;
            } else {
                // Inserting at index 0 while walking backwards keeps layers in the same order as
                // the models.
                layers.add(0, layer);
                switch (lm.matteType.ordinal()) {
                    case 1:
                    case 2:
                        mattedLayer = layer;
                        break;
                }
            }
        }

        // Parents are linked only after every layer exists. When a parent id matches no built
        // layer, parentLayer is left unchanged.
        for (int i = 0; i < layerMap.size(); i++) {
            long key = layerMap.keyAt(i);
            BaseLayer layerView = layerMap.get(key);
            if (layerView == null) {
                continue;
            }
            BaseLayer parentView = layerMap.get(layerView.layerModel.parentId);
            if (parentView != null) {
                layerView.parentLayer = parentView;
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        for (int i = layers.size() - 1; i >= 0; i--) {
            // rect is a shared field, so it is cleared before each child writes into it.
            rect.set(0, 0, 0, 0);
            BaseLayer layer = layers.get(i);
            layer.getBounds(rect, boundsMatrix, true);
            outBounds.union(rect);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Trace.beginSection("CompositionLayer#draw");
        // The clip is this layer's own width and height, mapped through parentMatrix into canvas
        // coordinates.
        newClipRect.set(0, 0, layerModel.layerWidth, layerModel.layerHeight);

        parentMatrix.mapRect(newClipRect);
        // An offscreen layer is used only when opacity-to-layers is enabled, there are at least
        // two children and the alpha is below 255. The alpha is then applied once to the combined
        // result, and the children draw at full 255.
        boolean isDrawingWithOffscreenLayer = lottieDrawable.isApplyingOpacityToLayersEnabled &&
                layers.size() > 1 && parentAlpha != 255;
        if (isDrawingWithOffscreenLayer) {
            layerPaint.setAlpha(parentAlpha);
            LayerUtils.saveLayer(canvas, newClipRect, layerPaint, 31);
        } else {
            canvas.save();
        }

        int childAlpha = isDrawingWithOffscreenLayer ? 255 : parentAlpha;
        // Drawing from the last index to the first puts the first layer in the list on top.
        for (int i = layers.size() - 1; i >= 0; i--) {
            boolean nonEmptyClip;
            // An empty clip rect skips clipping and draws anyway. Otherwise a child is skipped
            // when clipRect reports an empty result.
            if (!newClipRect.isEmpty()) {
                nonEmptyClip = canvas.clipRect(newClipRect);
            } else {
                nonEmptyClip = true;
            }

            if (nonEmptyClip) {
                BaseLayer layer = layers.get(i);
                layer.draw(canvas, parentMatrix, childAlpha);
            }
        }
        // Restores whichever save was made above, either saveLayer or save.
        canvas.restore();
        Trace.endSection("CompositionLayer#draw");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
        // A null callback only clears the callback on the existing animation. A non-null one
        // replaces timeRemapping with an animation driven by the callback.
        if (property == LottieProperty.TIME_REMAP) {
            if (callback == null) {
                if (timeRemapping != null) {
                    timeRemapping.setValueCallback(null);
                }
            } else {
                timeRemapping = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback, null);
                timeRemapping.listeners.add(this);
                addAnimation(timeRemapping);
            }
        }
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        if (timeRemapping != null) {
            // Convert the remapped time into progress over the composition's frames.
            float durationFrames = lottieDrawable.composition.getDurationFrames() + 0.01f;
            float compositionStartFrame = layerModel.composition.startFrame;
            progress = (layerModel.composition.frameRate * timeRemapping.getValue() - compositionStartFrame)
                    / durationFrames;
        }
        if (timeRemapping == null) {
            // Without remapping, the layer's start frame is subtracted as a fraction of the
            // duration; a start of 30 in 120 frames subtracts 0.25.
            progress -= layerModel.startFrame / layerModel.composition.getDurationFrames();
        }
        // A stretch of 0 is skipped to avoid dividing by zero; a stretch of 2 halves the progress.
        if (layerModel.timeStretch != 0) {
            progress /= layerModel.timeStretch;
        }

        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).setProgress(progress);
        }
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                       KeyPath currentPartialKeyPath) {
        // Every child gets the same depth and partial path, so matches from all children collect
        // in the one accumulator.
        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }
}
