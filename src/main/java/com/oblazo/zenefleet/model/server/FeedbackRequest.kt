/*
 * Pairs an integer recommendation score with an optional, nullable improvement comment.
 */
package com.oblazo.zenefleet.model.server

data class FeedbackRequest(
    val recommend_score: Int,
    val improve_comment: String?
){
    /**
     * Only scores above 7 count as positive, so 8 gives true and 7 gives false.
     */
    fun isPositive():Boolean{
        return recommend_score > 7
    }
}
