/*
 * Picks an index at random, with probability proportional to each weight, in two variants: one
 * takes Rewards rates and one takes raw doubles.
 */
package cn.melnemex.common.utils;

import cn.melnemex.common.entity.Rewards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LotteryUtil {

	public static int lottery(List<Rewards> rewardsInfo) {
		int size = rewardsInfo.size();

		double sumRate = 0;
		for (Rewards rewards : rewardsInfo) {
			sumRate += rewards.getRate();
		}

		List<Double> sortOrignalRates = new ArrayList<Double>(size);
		Double tempSumRate = 0D;
		for (Rewards rewards : rewardsInfo) {
			tempSumRate += rewards.getRate();
			sortOrignalRates.add(tempSumRate / sumRate);
		}

		// 根据区块值来获取抽取到的奖品的index
		double nextDouble = Math.random();
		sortOrignalRates.add(nextDouble);
		Collections.sort(sortOrignalRates);
		// Each cumulative share is a threshold, and the draw is sorted in among them, so its
		// position counts the thresholds below it. Rates 1 and 3 give thresholds 0.25 and 1.0, and
		// a draw of 0.6 lands at index 1.
		return sortOrignalRates.indexOf(nextDouble);

	}

	/**
	 * 随机算法
	 * 
	 * @param orignalRates
	 *            原始的概率列表，保证顺序和实际物品对应
	 * @return 物品列表对应的index 如果物品列表为空-返回-1
	 */
	public static int getJd(List<Double> orignalRates) {
		// A null or empty list returns -1 instead of drawing.
		if (orignalRates == null || orignalRates.isEmpty()) {
			return -1;
		}

		int size = orignalRates.size();

		// 计算概率总和，如果不为1则需要归一化处理
		double sumRate = 0d;
		for (double rate : orignalRates) {
			sumRate += rate;
		}

		// 计算每个物品在总概率下的基础概率情况
		List<Double> sortOrignalRates = new ArrayList<Double>(size);
		double tempSumRate = 0d;
		for (double rate : orignalRates) {
			tempSumRate += rate;
			// Dividing by the total normalizes weights that do not sum to 1, so the last threshold
			// is 1.0.
			sortOrignalRates.add(tempSumRate / sumRate);
		}

		// 根据区块值来获取抽取到的物品索引
		double nextDouble = Math.random();
		sortOrignalRates.add(nextDouble);
		Collections.sort(sortOrignalRates);

		return sortOrignalRates.indexOf(nextDouble);
	}

}
