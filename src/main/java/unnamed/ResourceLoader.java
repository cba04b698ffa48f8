/*
 * A Glide ModelLoader that turns an Android resource id into an android.resource Uri and hands the
 * real load to a loader keyed by Uri. The four nested factories each build a ResourceLoader for
 * one output type: InputStream, Uri, AssetFileDescriptor or ParcelFileDescriptor. Three of them
 * ask the MultiModelLoaderFactory for the Uri loader of their data type, so whatever is registered
 * for Uris does the reading. The Uri factory instead pairs it with UnitModelLoader, which passes
 * the built Uri through as the result.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;
import com.bumptech.glide.load.Options;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
  public final ModelLoader<Uri, Data> dataLoader;
  public final Resources resources;

  public ResourceLoader(Resources resources, ModelLoader<Uri, Data> dataLoader) {
    this.resources = resources;
    this.dataLoader = dataLoader;
  }



  @Override
  public LoadData<Data> buildLoadData(Integer model, int width, int height,
      Options options)
  {
    Object fallbackModel = model;
    Uri uri;
    try {
      uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
          + "://" + resources.getResourcePackageName(model)
          + '/' + resources.getResourceTypeName(model)
          + '/' + resources.getResourceEntryName(model));
    } catch (Resources.NotFoundException e) {
      // An id that Resources cannot resolve is logged only when WARN is enabled for this tag. The
      // method then returns null instead of throwing, so Glide gets no load data for it.
      if (Log.isLoggable("ResourceLoader", Log.WARN)) {
        Log.w("ResourceLoader", "Received invalid resource id: " + fallbackModel, e);
      }
      uri = null;
    }
    return uri != null ? dataLoader.buildLoadData(uri, width, height, options) : null;
  }



  @Override
  public boolean handles(Integer model) {
    return true;
  }

  public static class ResourceStreamFactory
      implements TypedFactory<Integer, InputStream>
  {
    public final Resources resources;

    public ResourceStreamFactory(Resources resources) {
      this.resources = resources;
    }



    @Override
    public ModelLoader<Integer, InputStream> build(
        MultiModelLoaderFactory multiFactory)
    {
      // The Uri-to-InputStream loader comes from multiFactory, so the stream is opened by whatever
      // loader Glide has registered for that pair.
      return new ResourceLoader<InputStream>(resources,
          multiFactory.<Uri, InputStream>build(Uri.class, InputStream.class));
    }
  }

  public static class ResourceUriFactory
      implements TypedFactory<Integer, Uri>
  {
    public final Resources resources;

    public ResourceUriFactory(Resources resources) {
      this.resources = resources;
    }



    @Override
    public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multimodels) {
      // Ignores the passed factory and always delegates to UnitModelLoader.<Uri>getInstance().
      return new ResourceLoader<Uri>(resources, UnitModelLoader.<Uri>getInstance());
    }
  }

  public static final class ResourceFileDescriptorFactory
      implements TypedFactory<Integer, AssetFileDescriptor>
  {
    public final Resources resources;

    public ResourceFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }



    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(
        MultiModelLoaderFactory multiFactory)
    {
      // The same pattern as the stream factory, but it asks for a loader that yields an
      // AssetFileDescriptor for the resource Uri.
      return new ResourceLoader<AssetFileDescriptor>(resources,
          multiFactory.<Uri, AssetFileDescriptor>build(Uri.class,
              AssetFileDescriptor.class));
    }
  }

  public static class ResourceParcelFactory
      implements TypedFactory<Integer, ParcelFileDescriptor>
  {
    public final Resources resources;

    public ResourceParcelFactory(Resources resources) {
      this.resources = resources;
    }



    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> build(
        MultiModelLoaderFactory multiFactory)
    {
      // Requests a Uri loader producing a ParcelFileDescriptor, so the resource is read through a
      // file descriptor rather than a stream.
      return new ResourceLoader<ParcelFileDescriptor>(resources,
          multiFactory.<Uri, ParcelFileDescriptor>build(Uri.class,
              ParcelFileDescriptor.class));
    }
  }
}
