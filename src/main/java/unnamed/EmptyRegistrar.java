package unnamed;

import com.bumptech.glide.Registry;

/**
  * A {@link ModuleRegistrar} that registers nothing.
  */
 public class EmptyRegistrar implements ModuleRegistrar {
 
   /**
    * Leaves the registry unchanged, for places that require a registrar.
    */
   @Override
   public void register(Registry registry) {
     // Do nothing.
   }
 }
