/*
 * Converts run step items into RunEntry values, one for one. Distances are divided by 1000 into
 * floats, and date strings become epoch milliseconds.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.DateMappers
import runsteps.RunStepsItem
import runstats.RunEntry

internal class VkRunEntriesMapper(private val run: VkRun) : (List<RunStepsItem>) -> List<RunEntry> {

    override fun invoke(responseDto: List<RunStepsItem>): List<RunEntry> {
        with(run.mapper.value) {
            return responseDto.map {
                // A null parse result gives a date of 0L, and missing manual values count as 0.
                // For example, a distance of 2500 gives 2.5.
                RunEntry(
                    steps = it.steps,
                    distance = it.distance / 1000f,
                    date = DateMappers.DATE_FORMAT.parse(it.date)?.time ?: 0L,
                    manualSteps = it.manualSteps ?: 0,
                    manualDistance = (it.manualDistance ?: 0) / 1000f,
                )
            }
        }
    }
}
