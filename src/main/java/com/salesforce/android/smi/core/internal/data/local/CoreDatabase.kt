/*
 * Declares the main Room database as an abstract class with thirty-six abstract accessors, each
 * returning one DAO type. Callers reach each DAO only through a concrete subclass that supplies
 * these bodies. The companion holds the spec that describes this database. That spec has a null
 * name and SpecVersion.Current, while the authorization database uses the name "auth" at a fixed
 * V4.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.RoomDatabase
import unnamed.DatabaseSpec
import unnamed.EighteenthDao
import unnamed.EighthDao
import unnamed.EleventhDao
import unnamed.FifteenthDao
import unnamed.FifthDao
import unnamed.FirstDao
import unnamed.FourteenthDao
import unnamed.FourthDao
import unnamed.NineteenthDao
import unnamed.NinthDao
import unnamed.SecondDao
import unnamed.SeventeenthDao
import unnamed.SeventhDao
import unnamed.SixteenthDao
import unnamed.SixthDao
import unnamed.SpecVersion
import unnamed.TenthDao
import unnamed.ThirdDao
import unnamed.ThirteenthDao
import unnamed.ThirtiethDao
import unnamed.ThirtyFifthDao
import unnamed.ThirtyFirstDao
import unnamed.ThirtyFourthDao
import unnamed.ThirtySecondDao
import unnamed.ThirtySixthDao
import unnamed.ThirtyThirdDao
import unnamed.TwelfthDao
import unnamed.TwentiethDao
import unnamed.TwentyEighthDao
import unnamed.TwentyFifthDao
import unnamed.TwentyFirstDao
import unnamed.TwentyFourthDao
import unnamed.TwentyNinthDao
import unnamed.TwentySecondDao
import unnamed.TwentySeventhDao
import unnamed.TwentySixthDao
import unnamed.TwentyThirdDao

/**
 * Every accessor is abstract, so adding or removing a DAO means changing this list and the
 * concrete subclass that implements it together.
 */
internal abstract class CoreDatabase : RoomDatabase() {
    abstract fun firstDao(): FirstDao

    abstract fun secondDao(): SecondDao

    abstract fun thirdDao(): ThirdDao

    abstract fun fourthDao(): FourthDao

    abstract fun fifthDao(): FifthDao

    abstract fun sixthDao(): SixthDao

    abstract fun seventhDao(): SeventhDao

    abstract fun eighthDao(): EighthDao

    abstract fun ninthDao(): NinthDao

    abstract fun tenthDao(): TenthDao

    abstract fun eleventhDao(): EleventhDao

    abstract fun twelfthDao(): TwelfthDao

    abstract fun thirteenthDao(): ThirteenthDao

    abstract fun fourteenthDao(): FourteenthDao

    abstract fun fifteenthDao(): FifteenthDao

    abstract fun sixteenthDao(): SixteenthDao

    abstract fun seventeenthDao(): SeventeenthDao

    abstract fun eighteenthDao(): EighteenthDao

    abstract fun nineteenthDao(): NineteenthDao

    abstract fun twentiethDao(): TwentiethDao

    abstract fun twentyFirstDao(): TwentyFirstDao

    abstract fun twentySecondDao(): TwentySecondDao

    abstract fun twentyThirdDao(): TwentyThirdDao

    abstract fun twentyFourthDao(): TwentyFourthDao

    abstract fun twentyFifthDao(): TwentyFifthDao

    abstract fun twentySixthDao(): TwentySixthDao

    abstract fun twentySeventhDao(): TwentySeventhDao

    abstract fun twentyEighthDao(): TwentyEighthDao

    abstract fun twentyNinthDao(): TwentyNinthDao

    abstract fun thirtiethDao(): ThirtiethDao

    abstract fun thirtyFirstDao(): ThirtyFirstDao

    abstract fun thirtySecondDao(): ThirtySecondDao

    abstract fun thirtyThirdDao(): ThirtyThirdDao

    abstract fun thirtyFourthDao(): ThirtyFourthDao

    abstract fun thirtyFifthDao(): ThirtyFifthDao

    abstract fun thirtySixthDao(): ThirtySixthDao

    companion object {
        @JvmField
        internal val coreSpec = DatabaseSpec(null, SpecVersion.Current)
    }
}
