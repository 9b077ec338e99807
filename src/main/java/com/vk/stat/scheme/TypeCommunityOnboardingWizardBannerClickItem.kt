package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * @param stepNum Порядковый номер шага, на котором был сделан клик
 * @param toStepNum Порядковый номер шага, на который был совершен переход
 */
data class TypeCommunityOnboardingWizardBannerClickItem(
    @b_2("step_num") val stepNum: Int,
    @b_2("to_step_num") val toStepNum: Int?
)
