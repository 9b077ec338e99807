package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * @param stepNum Порядковый номер шага, на котором был сделан клик
 * @param toStepNum Порядковый номер шага, на который был совершен переход
 */
data class TypeCommunityOnboardingWizardBannerClickItem(
    @SerializedName("step_num") val stepNum: Int,
    @SerializedName("to_step_num") val toStepNum: Int?
)
