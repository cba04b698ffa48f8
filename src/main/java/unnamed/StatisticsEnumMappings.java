/*
 * Holds lookup tables that turn the ordinals of ReturnType, StrategyStatisticsFragment.ChartType
 * and StatisticsFilter.Period into small case numbers starting at 1, filled once when the class
 * initializes.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment;

// $FF: synthetic class
public final class StatisticsEnumMappings {
 // $FF: synthetic field
 public static final int[] $EnumSwitchMapping$0 = new int[ReturnType.values().length];
 // $FF: synthetic field
 public static final int[] $EnumSwitchMapping$1;
 // $FF: synthetic field
 public static final int[] $EnumSwitchMapping$2;

 static {
  // Each table is sized from its enum's values() length, so every ordinal is a valid index;
  // constants not assigned here keep 0.
  $EnumSwitchMapping$0[ReturnType.ROLLING_RETURN.ordinal()] = 1;
  $EnumSwitchMapping$0[ReturnType.RETURN.ordinal()] = 2;
  // ChartType entries map RETURN to 1, EQUITY to 2 and DRAWDOWN to 3.
  $EnumSwitchMapping$1 = new int[StrategyStatisticsFragment.ChartType.values().length];
  $EnumSwitchMapping$1[StrategyStatisticsFragment.ChartType.RETURN.ordinal()] = 1;
  $EnumSwitchMapping$1[StrategyStatisticsFragment.ChartType.EQUITY.ordinal()] = 2;
  $EnumSwitchMapping$1[StrategyStatisticsFragment.ChartType.DRAWDOWN.ordinal()] = 3;
  $EnumSwitchMapping$2 = new int[StatisticsFilter.Period.values().length];
  // Only TOTAL and ONE_MONTH get case numbers; any other Period reads 0.
  $EnumSwitchMapping$2[StatisticsFilter.Period.TOTAL.ordinal()] = 1;
  $EnumSwitchMapping$2[StatisticsFilter.Period.ONE_MONTH.ordinal()] = 2;
 }
}
