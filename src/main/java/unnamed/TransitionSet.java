/*
 * Groups child transitions and runs them either all at once or one after another, depending on
 * playTogether, which starts true. Capture, pause, resume, target, duration, interpolator and
 * propagation calls on the set are forwarded to every child. addTransition copies the set's
 * current duration and interpolator onto each new child. In runAnimators one shared
 * TransitionSetListener is attached to each child; it fires the set's start when the first child
 * starts and the set's end once pendingCount falls to zero. pendingCount is set on each run, and
 * started is cleared when the last child ends.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class TransitionSet extends Transition {
    /**
     * Children in the order they were added; sequential mode runs them in this order.
     */
    public ArrayList<Transition> transitions = new ArrayList<>();
    /**
     * True runs children concurrently; false chains them in list order.
     */
    public boolean playTogether = true;
    /**
     * Guards the set's start() so that only the first child to start triggers it.
     */
    public boolean started = false;
    /**
     * Number of children still running in the current run, counted down by TransitionSetListener.
     */
    public int pendingCount;

    @Override
    public Transition removeListener(Transition.TransitionListener listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // Children are consulted only for views the set itself targets.
        if (isValidTarget(transitionValues.view)) {
            Iterator<Transition> iterator = this.transitions.iterator();

            while (iterator.hasNext()) {
                Transition transition = iterator.next();
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }

        }
    }

    @Override
    public void pause(View sceneRoot) {
        super.pause(sceneRoot);
        int numTransitions = this.transitions.size();

        for(int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).pause(sceneRoot);
        }

    }

    @Override
    public void runAnimators() {
        // With no children the set still calls start() and then end(), so its listeners see a
        // complete run.
        if (this.transitions.isEmpty()) {
            start();
            end();
        } else {
            // A single listener instance counts the ends of all children.
            TransitionSetListener listener = new TransitionSetListener(this);
            for (Transition transition : this.transitions) {
                transition.addListener(listener);
            }

            // Set before any child runs, so an early end still counts against the full total.
            this.pendingCount = this.transitions.size();
            int numTransitions = this.transitions.size();
            if (!this.playTogether) {
                // each child starts when the previous one has ended
                for(int i = 1; i < numTransitions; ++i) {
                    Transition previousTransition = this.transitions.get(i - 1);
                    final Transition nextTransition = this.transitions.get(i);
                    previousTransition.addListener(new Transition.TransitionAdapter() {
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            nextTransition.runAnimators();
                            // Removing itself keeps a rerun of the set, which adds new adapters,
                            // from starting the same child twice.
                            transition.removeListener(this);
                        }
                    });
                }

                Transition firstTransition = this.transitions.get(0);
                if (firstTransition != null) {
                    // Only the head is run here; the chain of end listeners starts the rest.
                    firstTransition.runAnimators();
                }
            } else {
                for(int i = 0; i < numTransitions; ++i) {
                    this.transitions.get(i).runAnimators();
                }
            }

        }
    }

    @Override
    public Transition setDuration(long duration) {
        // Routed through updateDuration so the children receive the value too.
        updateDuration(duration);
        return this;
    }

    @Override
    public Transition setStartDelay(long delay) {
        // Stored only on the set; createAnimators later folds it into the child delays.
        this.startDelay = delay;
        return this;
    }

    @Override
    public Transition setInterpolator(TimeInterpolator interpolator) {
        updateInterpolator(interpolator);
        return this;
    }

    @Override
    public void capturePropagationValues(TransitionValues transitionValues) {
        super.capturePropagationValues(transitionValues);
        int numTransitions = this.transitions.size();

        for(int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).capturePropagationValues(transitionValues);
        }

    }

    @Override
    public TransitionSet clone() {
        // A new list is built so the clone never shares children with this set. Each child is
        // cloned and re-parented to the clone.
        TransitionSet clone = (TransitionSet)super.clone();
        clone.transitions = new ArrayList<>();
        int numTransitions = this.transitions.size();

        for(int i = 0; i < numTransitions; ++i) {
            Transition transitionClone = this.transitions.get(i).clone();
            clone.transitions.add(transitionClone);
            transitionClone.parent = clone;
        }

        return clone;
    }

    public TransitionSet addTransition(Transition transition) {
        // A null transition is ignored, and the set is returned unchanged.
        if (transition != null) {
            this.transitions.add(transition);
            transition.parent = this;
            // A negative duration counts as unset and is not copied. A set duration or
            // interpolator is pushed to the child, so children added later match the earlier ones.
            if (this.duration >= 0L) {
                transition.setDuration(this.duration);
            }

            if (this.interpolator != null) {
                transition.setInterpolator(this.interpolator);
            }
        }

        return this;
    }

    @Override
    public void resume(View target) {
        super.resume(target);
        int numTransitions = this.transitions.size();

        for(int i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).resume(target);
        }

    }

    @Override
    public TransitionSet addTarget(View target) {
        // Children receive the target first, then the set itself.
        for(int i = 0; i < this.transitions.size(); ++i) {
            this.transitions.get(i).addTarget(target);
        }

        super.addTarget(target);
        return this;
    }

    @Override
    public Transition addListener(Transition.TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    public TransitionSet updateDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored but not passed on. The null check covers a call made from
        // the superclass constructor, which would run before the list field is initialized.
        if (this.duration >= 0L && this.transitions != null) {
            int numTransitions = this.transitions.size();

            for(int i = 0; i < numTransitions; ++i) {
                this.transitions.get(i).setDuration(duration);
            }
        }

        return this;
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, ViewCache startViews, ViewCache endViews, ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        long startDelay = this.startDelay;
        int numTransitions = this.transitions.size();

        for(int i = 0; i < numTransitions; ++i) {
            Transition transition = this.transitions.get(i);
            // A positive set delay is added for every child when playing together, but only for
            // the first child when sequential, since later children wait for their predecessor.
            // Example: set delay 100 and child delay 50 give 150.
            if (startDelay > 0L && (this.playTogether || i == 0)) {
                long delay = transition.startDelay;
                if (delay > 0L) {
                    transition.setStartDelay(delay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }

            transition.createAnimators(sceneRoot, startViews, endViews, startValuesList, endValuesList);
        }

    }

    public TransitionSet updateInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator is stored on the set but not pushed to the children.
        if (this.interpolator != null && this.transitions != null) {
            int numTransitions = this.transitions.size();

            for(int i = 0; i < numTransitions; ++i) {
                this.transitions.get(i).setInterpolator(interpolator);
            }
        }

        return this;
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            Iterator<Transition> iterator = this.transitions.iterator();

            while (iterator.hasNext()) {
                Transition transition = iterator.next();
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }

        }
    }

    @Override
    public String toString(String indent) {
        String result = super.toString(indent);

        for(int i = 0; i < this.transitions.size(); ++i) {
            // Each child goes on its own line, indented two spaces more than the set, so nested
            // sets print as a tree.
            result = StringUtils2.newBuilder(result, "\n").append(this.transitions.get(i).toString(indent + "  ")).toString();
        }

        return result;
    }

    /**
     * Bridges child start and end events to the parent set's start() and end().
     */
    public static class TransitionSetListener extends TransitionAdapter {
        public TransitionSet parent;

        public TransitionSetListener(TransitionSet parent) {
            this.parent = parent;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            // Only the first child start in a run fires the set's start; later starts are ignored
            // until the run ends.
            if (!this.parent.started) {
                this.parent.start();
                this.parent.started = true;
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            TransitionSet parent = this.parent;
            // Example: with three children, the third end takes the count from 1 to 0 and ends the
            // set, and clearing started lets the next run fire start again.
            parent.pendingCount--;
            if (parent.pendingCount == 0) {
                parent.started = false;
                parent.end();
            }

            // Detached after one end, so a rerun, which attaches a fresh listener, is not counted
            // twice.
            transition.removeListener(this);
        }
    }
}
