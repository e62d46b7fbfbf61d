/*
 * Each constant tests a string against its RegExpEnum pattern. Null or empty input returns false
 * before any regex runs, and matches() requires the whole string to fit the pattern, not just a
 * substring.
 */
package cn.melnemex.common.utils;

import cn.melnemex.common.constant.RegExpEnum;

import java.util.regex.Pattern;

import org.springframework.util.ObjectUtils;

public enum StringTypeUtil {
	
	/**
	 * 数字
	 */
	NUMERIC {
		@Override
		public Boolean is(String val) {
			if(ObjectUtils.isEmpty(val)) {
				return false;
			}
			Pattern pattern = RegExpEnum.NUMERIC.getPattern();
			return pattern.matcher(val).matches();		}	
	},
	/**
	 * 电话号码
	 */
	PHONE {
		@Override
		public Boolean is(String val) {
			if(ObjectUtils.isEmpty(val)) {
				return false;
			}
			Pattern pattern = RegExpEnum.PHONE.getPattern();
			return pattern.matcher(val).matches();		
		}	
	};
	
	public abstract Boolean is(String val);
}
