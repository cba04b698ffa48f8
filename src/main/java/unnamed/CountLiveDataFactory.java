/*
 * Dagger factory that hands out the MutableLiveData of (ReplicationStatus, count) pairs built by
 * InvestmentDetailsModule3. get() delegates to the static provideCountLiveData, which calls the
 * module and rejects a null result. Every injection therefore makes a fresh call to the module;
 * this class stores no value of its own.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class CountLiveDataFactory implements Factory<MutableLiveData<Pair<ReplicationStatus, Integer>>> {

    public final InvestmentDetailsModule3 module;

    public CountLiveDataFactory(InvestmentDetailsModule3 module) {
        this.module = module;
    }

    public static CountLiveDataFactory create(InvestmentDetailsModule3 module) {
        return new CountLiveDataFactory(module);
    }

    public static MutableLiveData<Pair<ReplicationStatus, Integer>> provideCountLiveData(InvestmentDetailsModule3 instance) {
        MutableLiveData<Pair<ReplicationStatus, Integer>> result = instance.provideCountLiveData();
        // If the module returns null, the call fails here with this message instead of passing
        // null to the injected code.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override // javax.inject.Provider
    public MutableLiveData<Pair<ReplicationStatus, Integer>> get() {
        return provideCountLiveData(this.module);
    }
}
