package com.bralador.bralador.di.koin

import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatform
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File

/**
 * The container that the Application starts (the manifest's Application, created as the OS would with
 * the app pointed at the stub backend, starts Koin with both module lists) resolves every type that
 * built code asks it for: each `get`/`inject`/`viewModel` site of the compiled app (screens, view models, workers, and the
 * definitions themselves), read from the class files. The first type with no definition, or whose
 * definition needs one that is missing, fails the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class ContainerCheckTest {

    /** The stub backend and device the app starts against (no sign-in); the definitions' calls go there. */
    @get:Rule
    val start = SignedInStart()

    @Test
    fun everyInjectedTypeResolves() {
        RuntimeEnvironment.getApplication()
        val koin = KoinPlatform.getKoin()
        val sites = injectionSites(File("target/classes"))
        assertTrue("no injection sites read from target/classes", sites.isNotEmpty())
        for ((key, site) in sites) {
            val (type, qualifier) = key
            val kClass = Class.forName(type, false, javaClass.classLoader).kotlin
            try {
                koin.get<Any>(kClass, qualifier)
            } catch (e: Throwable) {
                val missing = generateSequence(e) { it.cause }.firstOrNull { it is NoDefinitionFoundException }
                val needsParameters = generateSequence(e) { it.cause }.any { it is NoParameterFoundException || it is DefinitionParameterException }
                if (missing != null || !needsParameters) {
                    fail("$type${qualifier?.let { " ($it)" } ?: ""}, injected in $site: ${missing?.message ?: e}")
                }
                // else a definition that needs the caller's parameters (parametersOf at the site)
            }
        }
    }

    /** (type, qualifier) -> the first class that resolves it, from each method's class constant handed to Koin. */
    private fun injectionSites(classes: File): Map<Pair<String, Qualifier?>, String> {
        val sites = linkedMapOf<Pair<String, Qualifier?>, String>()
        classes.walk().filter { it.extension == "class" }.sorted().forEach { file ->
            val reader = ClassReader(file.readBytes())
            reader.accept(object : ClassVisitor(Opcodes.ASM9) {
                override fun visitMethod(access: Int, name: String?, descriptor: String?, signature: String?, exceptions: Array<out String>?): MethodVisitor =
                    object : MethodVisitor(Opcodes.ASM9) {
                        var type: String? = null
                        var qualifier: String? = null
                        var lastString: String? = null

                        override fun visitLdcInsn(value: Any?) {
                            when (value) {
                                is Type -> if (value.sort == Type.OBJECT) { type = value.className; qualifier = null }
                                is String -> lastString = value
                            }
                        }

                        override fun visitMethodInsn(opcode: Int, owner: String, name: String, descriptor: String, isInterface: Boolean) {
                            if (owner == "org/koin/core/qualifier/QualifierKt" && name == "named") qualifier = lastString
                            val resolves = owner.startsWith("org/koin/") && name in RESOLVERS &&
                                (descriptor.contains("Lkotlin/reflect/KClass;") || descriptor.contains("Ljava/lang/Class;"))
                            if (resolves && type != null) {
                                sites.putIfAbsent(type!! to qualifier?.let { named(it) }, reader.className.replace('/', '.'))
                                type = null
                            }
                        }
                    }
            }, ClassReader.SKIP_DEBUG or ClassReader.SKIP_FRAMES)
        }
        return sites
    }

    private companion object {
        val RESOLVERS = setOf("get", "inject", "getOrNull", "injectOrNull", "resolveViewModel", "getViewModel")
    }
}
