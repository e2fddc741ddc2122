// Stand-in for koin-android 3.0.x (org.koin.androidx.viewmodel.dsl.ModuleExt), which the registry
// does not serve at 3.0.2: the module DSL `viewModel { }`, a factory the ViewModel delegates read.
package org.koin.androidx.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    override: Boolean = false,
    noinline definition: Definition<T>
): BeanDefinition<T> = factory(qualifier, override, definition)
