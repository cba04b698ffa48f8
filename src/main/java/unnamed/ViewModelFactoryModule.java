/*
 * Makes ViewModelFactory9 the ViewModelProvider.Factory that Dagger injects.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelFactoryModule {

  @Binds
  public abstract ViewModelProvider.Factory bind(ViewModelFactory9 factory);
}
