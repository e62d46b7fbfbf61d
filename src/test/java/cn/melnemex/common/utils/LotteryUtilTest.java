/*
 * Checks the weighted draws in LotteryUtil by sampling. lottery returns an index into the rewards
 * in proportion to their rates, and getJd does the same over a plain list of rates, giving -1 when
 * the list is empty.
 */
package cn.melnemex.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.melnemex.common.entity.Rewards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class LotteryUtilTest {

    @Test
    void lotteryFollowsTheRatesAndNeverDrawsAZeroRate() {
        List<Rewards> rewardsInfo = new ArrayList<>();
        for (double rate : new double[] {1, 0, 3}) {
            Rewards rewards = new Rewards();
            rewards.setRate(rate);
            rewardsInfo.add(rewards);
        }
        // Counts draws per index; with rates 1, 0 and 3, the expected shares of 4000 are 1000, 0
        // and 3000.
        int[] drawn = new int[3];
        for (int i = 0; i < 4000; i++) {
            drawn[LotteryUtil.lottery(rewardsInfo)]++;
        }
        assertEquals(0, drawn[1]);
        // 3000 expected, the bounds are seven standard deviations away
        assertTrue(drawn[2] > 2800 && drawn[2] < 3200, Arrays.toString(drawn));
    }

    @Test
    void getJdNeverDrawsAZeroRateAndGivesMinusOneForNoRates() {
        assertEquals(-1, LotteryUtil.getJd(Collections.emptyList()));
        for (int i = 0; i < 1000; i++) {
            // Only index 1 has a positive rate, so all 1000 draws must land on it.
            assertEquals(1, LotteryUtil.getJd(Arrays.asList(0d, 0.5, 0d)));
        }
    }
}
