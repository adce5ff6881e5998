/*
 * Checks the English Indian-scale, English Western-scale and Hindi conversions of NumberToWords
 * against whole expected strings, grouped by the rule each test exercises.
 */
package com.fentevel.calculatorpro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules of the words: scales and their edges, teens and tens, the Hindi table, zero and signs. */
public class NumberToWordsTest {

	private final NumberToWords words = new NumberToWords();

	@Test
	public void englishTeensTensAndHundreds() {
		assertEquals("Nineteen", words.convertToIndian(19));
		assertEquals("Forty", words.convertToIndian(40));
		assertEquals("Ninety Nine", words.convertToWestern(99));
		assertEquals("One Hundred", words.convertToIndian(100));
		// 6047 has a zero hundreds digit, which must add no word.
		assertEquals("Six Thousand Forty Seven", words.convertToIndian(6047));
	}

	@Test
	public void indianScaleStepsByTwoDigitsAfterTheThousands() {
		// 123456789 splits as 12|34|56|789: the last three digits, then pairs for thousand, lakh
		// and crore.
		assertEquals("Twelve Crore Thirty Four Lakh Fifty Six Thousand Seven Hundred Eighty Nine", words.convertToIndian(123456789));
		// 99999 is the largest value below one lakh, so it stays in thousands.
		assertEquals("Ninety Nine Thousand Nine Hundred Ninety Nine", words.convertToIndian(99999));
		assertEquals("One Lakh", words.convertToIndian(100000));
		// 10000001 has all-zero groups between crore and the units, and none of them adds a word.
		assertEquals("One Crore One", words.convertToIndian(10000001));
		assertEquals("One Arab", words.convertToIndian(1000000000L));
	}

	@Test
	public void westernScaleStepsByThreeDigits() {
		// The same number read in threes, 123|456|789, gives million and thousand instead.
		assertEquals("One Hundred Twenty Three Million Four Hundred Fifty Six Thousand Seven Hundred Eighty Nine", words.convertToWestern(123456789));
		assertEquals("One Hundred Thousand", words.convertToWestern(100000));
		assertEquals("One Billion", words.convertToWestern(1000000000L));
	}

	@Test
	public void hindiHasAWordForEachNumberBelowAHundred() {
		assertEquals("एक", words.convertToHindi(1));
		assertEquals("निन्यानवे", words.convertToHindi(99));
		assertEquals("एक सौ", words.convertToHindi(100));
		assertEquals("बारह करोड़ चौंतीस लाख छप्पन हज़ार सात सौ नवासी", words.convertToHindi(123456789));
		assertEquals("छह हज़ार सैंतालीस", words.convertToHindi(6047));
	}

	@Test
	public void zeroAndNegatives() {
		assertEquals("Zero", words.convertToIndian(0));
		assertEquals("Zero", words.convertToWestern(0));
		assertEquals("शून्य", words.convertToHindi(0));
		assertEquals("Minus Five", words.convertToWestern(-5));
		assertEquals("ऋण पाँच", words.convertToHindi(-5));
	}

	@Test
	public void theWholeLongRangeWithoutOverflow() {
		assertEquals("Nine Quintillion Two Hundred Twenty Three Quadrillion Three Hundred Seventy Two Trillion Thirty Six Billion"
				+ " Eight Hundred Fifty Four Million Seven Hundred Seventy Five Thousand Eight Hundred Seven", words.convertToWestern(Long.MAX_VALUE));
		// Long.MIN_VALUE's magnitude, 9223372036854775808, is one above Long.MAX_VALUE, so its
		// words end in Eight where the MAX_VALUE reading ends in Seven; negating it as a long
		// would overflow.
		assertEquals("Minus Ninety Two Shankh Twenty Three Padma Thirty Seven Neel Twenty Kharab Thirty Six Arab Eighty Five Crore"
				+ " Forty Seven Lakh Seventy Five Thousand Eight Hundred Eight", words.convertToIndian(Long.MIN_VALUE));
		assertEquals("ऋण बानवे शंख तेईस पद्म सैंतीस नील बीस खरब छत्तीस अरब पचासी करोड़ सैंतालीस लाख पचहत्तर हज़ार आठ सौ आठ", words.convertToHindi(Long.MIN_VALUE));
	}
}
