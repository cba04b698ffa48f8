/*
 * Produces the Path for one animated shape and caches it until the shape animation or a linked
 * trim path signals a change. The constructor registers the animation with the layer and listens
 * to it. setContents then links earlier simultaneous trim paths, whose notifications also clear
 * the cache. getPath rebuilds by copying the current animated path, setting even-odd fill and
 * applying the collected trims.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * Path content of a shape; the path is rebuilt lazily after the shape animation changes.
 */
public class ShapeContent implements PathContent, Animation2.AnimationListener {

    public final Path path = new Path();
    public final CompositionDrawable drawable;
    public final boolean isNotDashed;
    public final Animation2<?, Path> animation;

    public boolean isPathValid;
    public TrimPaths trimPaths = new TrimPaths();

    public ShapeContent(CompositionDrawable drawable, BaseLayer baseLayer, ShapeData animatablePath) {
        String name = animatablePath.name;
        isNotDashed = animatablePath.hidden;
        this.drawable = drawable;
        animation = animatablePath.shapePath.createAnimation();
        baseLayer.addAnimation(animation);
        // Registering as a listener is what lets onValueChanged clear the cache; without it,
        // getPath would keep returning the first path built.
        animation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        isPathValid = false;
        // Requests a redraw of the drawable so the rebuilt path can be shown.
        drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }

        path.reset();

        // Skipped shapes keep an empty path
        if (isNotDashed) {
            isPathValid = true;
            return path;
        }

        // Copies the animation's current path into this object's own Path, so the trimming that
        // follows changes only this content's copy.
        path.set(animation.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.apply(path);


        isPathValid = true;

        return path;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Looks only at contents placed before this one in the list.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPath) {
                TrimPath p = (TrimPath) content;
                // Only trims in simultaneous mode are collected, and this object listens to each
                // of them for changes.
                if (p.type == MergePaths.MergePathsMode.SIMULTANEOUSLY) {
                    trimPaths.contents.add(p);
                    p.listeners.add(this);
                }
            }
        }
    }
}
