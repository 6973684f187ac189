package com.cyvofen.dict.control.activity.wiki;

/**
 * The name WikiAdapter gives a row of the wiki list, a WikiContent.
 */
interface WikiItem extends WikiContent {
}
