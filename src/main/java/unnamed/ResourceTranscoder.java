package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transcoding a resource of one type into a resource of another type.
 *
 * @param <Z> The type of the resource that will be transcoded.
 * @param <R> The type of resource that will be transcoded to.
 */
public interface ResourceTranscoder<Z, R> {

  /**
   * Returns a resource containing the transcoded data from the given resource.
   *
   * @param toTranscode The resource to transcode data from.
   */
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
