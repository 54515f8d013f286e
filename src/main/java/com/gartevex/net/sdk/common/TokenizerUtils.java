/*
 * Splits a comparison expression at its first operator into left operand, operator and right
 * operand. It returns null for empty input, when no operator is found, or when an operand is
 * missing.
 */
package com.gartevex.net.sdk.common;

import com.gartevex.net.sdk.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TokenizerUtils {

	/**
	 * 符号表达式
	 */
	public static final String SYMBOL_PATTERN_STRING = "(>=|<=|!=|>|<|=)";
	private static volatile Pattern sSymbolPattern;
	
	public static String[] splitTrigger(String expression){
		if(StringUtils.isEmpty(expression)){
			return null;
		}
		// Double-checked lazy compile; volatile makes the finished Pattern visible to other
		// threads.
		if(sSymbolPattern == null){
			synchronized (TokenizerUtils.class) {
				if(sSymbolPattern == null){
					sSymbolPattern = Pattern.compile(SYMBOL_PATTERN_STRING);
				}
			}
		}
		try {
			Matcher matcher = sSymbolPattern.matcher(expression);
			// The two-character operators are listed first in the alternation, so "a>=5" yields
			// {"a", ">=", "5"} rather than splitting at ">".
			if(matcher.find()){
				String word = matcher.group();
				
				String[] split = expression.split(word);
				if(StringUtils.isEmpty(split[0])){
					return null;
				}
				return new String[]{split[0],word,split[1]};
				
			}
		} catch (Exception e) {
			// 表达式缺少左右操作数时返回 null
		}
		return null;
	}
}
