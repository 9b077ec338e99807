/*
 * Supplies the session statistics interactor to the UI component graph: the nested factory builds
 * a new component on each create call, and the interactor comes from componentDependency with the
 * executor provider below.
 */
package com.vk.superapp.statinteractor.impl.di

import statinteractor.StatInteractorComponent
import componentdelegates.componentDependency
import stat.SessionStatInteractor
import interactorimpl.HourTariff
import com.vk.di.component.DiComponent
import graph.UiComponentContext
import app.provider.UiComponentFactory
import java.util.concurrent.Executors

class StatInteractorComponentImpl : StatInteractorComponent {
  class Factory : UiComponentFactory<StatInteractorComponent> {
    override fun create(context: UiComponentContext): DiComponent =
      StatInteractorComponentImpl()
  }

  private object ExecutorProvider : () -> HourTariff {
    /**
     * Each invoke creates a new single-thread executor, so every HourTariff built here gets its
     * own thread.
     */
    override fun invoke() = Executors.newSingleThreadExecutor().let(::HourTariff)
  }

  override val statInteractor: SessionStatInteractor by componentDependency(this, ExecutorProvider)
}
