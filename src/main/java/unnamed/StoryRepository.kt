package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** The stories row of the home screen and which stories the user has read (StoriesRepository). */
interface StoryRepository {

    fun getAll(): Single<List<Story>>

    fun getStoriesState(): Flowable<StoryState>

    fun read(story: Story): Completable
}
