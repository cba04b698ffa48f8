/*
 * Provides two built-in stories and tracks which ones the current user has read, storing a
 * StoryState per user through SharedPrefsManager. getAll loads that state, or a default StoryState
 * when nothing is stored, and builds the story list with each isRead flag taken from it. read
 * loads the same state, marks one story read, pushes the result to the state stream and then saves
 * it. Subscribers to getStoriesState receive only what read pushes.
 */
package unnamed

import com.miralio.investments.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable

class StoriesRepository(
    val state: AppState,
    val manager: SharedPrefsManager
) : StoryRepository {

    /**
     * Created on first use and shared by getStoriesState and read, so every subscriber sees each
     * marked-read update.
     */
    private val storiesProcessor by lazy { StateSubject<StoryState>() }

    /**
     * Recomputed on each access from the signed-in user's email, so a different user reads and
     * writes a separate entry under the ID_STORIES prefix.
     */
    private val storyStateKey: String
        get() = "$ID_STORIES.${state.authUser.email}"

    override fun getAll(): Single<List<Story>> {
        // When nothing is stored the default StoryState() is used, so a first run still yields
        // both stories.
        return manager.read<StoryState>(storyStateKey)
            .toSingle(StoryState())
            .map {
                log("getAll(state={})", it)
                // The list is rebuilt on every call; only the isRead flags depend on stored state.
                val list = ArrayList<Story>()
                // Margin story: five steps, where only the last one carries an action title.
                list.add(
                    LocalStory(
                        id = ID_MARGIN,
                        isRead = it.isRead(ID_MARGIN),
                        title = R.string.story_margin_title,
                        backgroundResId = R.drawable.bg_story_margin,
                        items = listOf(
                            LocalStoryStep(
                                titleResId = R.string.story_margin_step_1_title,
                                descriptionResId = R.string.story_margin_step_1_description,
                                imageResId = R.drawable.story_1_01
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_margin_step_2_title,
                                descriptionResId = R.string.story_margin_step_2_description,
                                imageResId = R.drawable.story_1_02
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_margin_step_3_title,
                                descriptionResId = R.string.story_margin_step_3_description,
                                imageResId = R.drawable.story_1_03
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_margin_step_4_title,
                                descriptionResId = R.string.story_margin_step_4_description,
                                imageResId = R.drawable.story_1_04
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_margin_step_5_title,
                                descriptionResId = R.string.story_margin_step_5_description,
                                actionTitleResId = R.string.story_margin_step_5_action,
                                imageResId = R.drawable.story_1_05
                            )
                        )
                    )
                )
                // Choose-strategy story: six steps, none with an action title.
                list.add(
                    LocalStory(
                        id = ID_CHOOSE_STRATEGY,
                        isRead = it.isRead(ID_CHOOSE_STRATEGY),
                        title = R.string.story_choose_strategy_title,
                        backgroundResId = R.drawable.bg_story_choose_strategy,
                        items = listOf(
                            LocalStoryStep(
                                titleResId = R.string.story_choose_strategy_step_1_title,
                                descriptionResId = R.string.story_choose_strategy_step_1_description,
                                imageResId = R.drawable.story_2_01
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_choose_strategy_step_2_title,
                                descriptionResId = R.string.story_choose_strategy_step_2_description,
                                imageResId = R.drawable.story_2_02
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_choose_strategy_step_3_title,
                                descriptionResId = R.string.story_choose_strategy_step_3_description,
                                imageResId = R.drawable.story_2_03
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_choose_strategy_step_4_title,
                                descriptionResId = R.string.story_choose_strategy_step_4_description,
                                imageResId = R.drawable.story_2_04
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_choose_strategy_step_5_title,
                                descriptionResId = R.string.story_choose_strategy_step_5_description,
                                imageResId = R.drawable.story_2_05
                            ),
                            LocalStoryStep(
                                titleResId = R.string.story_choose_strategy_step_6_title,
                                descriptionResId = R.string.story_choose_strategy_step_6_description,
                                imageResId = R.drawable.story_2_06
                            )
                        )
                    )
                )
                list
            }
    }

    /**
     * Emits nothing on its own; values arrive only when read succeeds in loading and updating the
     * state.
     */
    override fun getStoriesState(): Flowable<StoryState> = storiesProcessor

    override fun read(story: Story): Completable {
        // Same key as getAll, through the class-typed read overload.
        return manager.read(storyStateKey, StoryState::class.java)
            .toSingle(StoryState())
            .map { it.copy(readState = it.readState + (story.getId(state.app) to true)) }
            .doOnSuccess { storiesProcessor.onNext(it) }
            .flatMapCompletable { manager.save(storyStateKey, it, StoryState::class.java) }
    }

    companion object {
        /**
         * These ids are used as keys in the stored readState, so renaming one loses the read flags
         * already saved under it.
         */
        const val ID_MARGIN = "margin"
        const val ID_CHOOSE_STRATEGY = "choose_strategy"
        const val ID_STORIES = "com.miralio.data.KEY_STORIES"
    }
}
