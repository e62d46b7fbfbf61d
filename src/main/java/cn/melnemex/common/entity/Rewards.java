package cn.melnemex.common.entity;

import lombok.Data;

/**
 * A prize of a weighted draw: LotteryUtil draws it in proportion to its rate.
 */
@Data
public class Rewards {

    private Double rate;

}
