/*
 * Four values that FootballFragment passes under the bundle key "gamer".
 */
package com.galdaro.sporting.fragments

enum class Gamer { ONE, TWO, THREE, FOUR }
