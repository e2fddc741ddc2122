// Run by gmavenplus-plugin (execute goal) in the android-deps / android-test-deps modules.
// Resolves the Maven coordinates listed in ${android.deps} (and ${android.test.deps} in test mode)
// transitively, the way Gradle would: highest requested version wins, version ranges like [1.7.6]
// are taken as that version, and a dependency declared without <type>aar</type> that is an AAR
// is still found. Then it merges every AAR's classes.jar and libs/*.jar, and every plain jar,
// into this module's target/classes, so that modules depending on this one get them on the class path.
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.resolution.VersionRangeRequest

import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

long t0 = System.currentTimeMillis()
RepositorySystem system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
String mode = project.properties['aar.mode'] ?: 'main'

def seedsOf = { String s -> (s ?: '').split(/\s+/).findAll { it && !it.startsWith('#') } as List }
List<String> mainSeeds = seedsOf(project.properties['android.deps'])
List<String> testSeeds = seedsOf(project.properties['android.test.deps'])

def newer = { String a, String b -> new ComparableVersion(a) <=> new ComparableVersion(b) }

Map<String, Boolean> pomCache = [:]
def served = { String ga, String v ->
    pomCache.computeIfAbsent("$ga:$v".toString()) {
        def (g, a) = ga.split(':')
        try { system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, 'pom', v), repos, null)); true }
        catch (ArtifactResolutionException e) { log.warn("not served: $ga:$v"); false }
    }
}
Map descCache = [:]
// [dependencies, constraints]; constraints = the POM's <dependencyManagement>, used only for POMs written
// by Gradle (they hold the "align all artifacts of this group" constraints of Gradle module metadata)
def descriptor = { String g, String a, String v ->
    String key = "$g:$a:$v"
    if (!descCache.containsKey(key)) {
        def art = new DefaultArtifact(g, a, 'pom', v)
        def res
        File pomFile
        try {
            pomFile = system.resolveArtifact(rs, new ArtifactRequest(art, repos, null)).artifact.file
            res = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(art, repos, null))
        } catch (Exception e) {
            // may be a version that a later round raises anyway; a final version without POM fails below
            log.debug("no descriptor for $key: $e")
            return (descCache[key] = [[], [:]])
        }
        def deps = res.dependencies.findAll { d -> !d.optional && (d.scope ?: 'compile') in ['compile', 'runtime'] }
        def cons = [:]
        if (pomFile.text.contains('published-with-gradle-metadata')) {
            // Kotlin-multiplatform root: its Gradle module metadata points ("available-at") to the
            // Android (else JVM) part, which the POM often does not list; follow it like Gradle does
            try {
                File mod = system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, '', 'module', v), repos, null)).artifact.file
                def variants = new groovy.json.JsonSlurper().parse(mod).variants.findAll {
                    it.attributes?.'org.gradle.usage' == 'java-runtime' && it.'available-at' && !it.name.toLowerCase().contains('debug') }
                def pick = ['androidJvm', 'jvm'].collect { pt -> variants.find { it.attributes.'org.jetbrains.kotlin.platform.type' == pt } }
                        .find { it && served("${it.'available-at'.group}:${it.'available-at'.module}", it.'available-at'.version) }
                if (!pick && variants) log.warn("$g:$a:$v: neither its Android nor its JVM part is served: its classes will be missing")
                if (pick) {
                    def at = pick.'available-at'
                    deps = deps + [new org.eclipse.aether.graph.Dependency(new DefaultArtifact(at.group, at.module, 'jar', at.version), 'runtime')]
                }
            } catch (ArtifactResolutionException e) { /* no .module file: the POM is all there is */ }
            res.managedDependencies.each { d -> if (!d.artifact.version.startsWith('[') && !d.artifact.version.startsWith('(')) cons["${d.artifact.groupId}:${d.artifact.artifactId}"] = d.artifact.version }
        }
        descCache[key] = [deps, cons]
    }
    descCache[key]
}
def exactVersion = { String g, String a, String v ->
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    def parts = v.substring(1, v.length() - 1).split(',', -1)*.trim()
    if (parts.size() == 1 || parts[0] == parts[1]) return parts[0]
    if (v.startsWith('[') && parts[0]) return parts[0]
    def r = system.resolveVersionRange(rs, new VersionRangeRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
    return r.highestVersion.toString()
}

// Gradle-like resolution: repeat the walk until no version is raised.
// frozen: g:a -> version that is provided elsewhere (not merged here, not walked into).
def resolveClosure = { List<String> seeds, Map<String, String> frozen ->
    Map<String, String> selected = [:]
    List<String> roots = []
    Map<String, String> constraints = [:]
    Map<String, String> strict = [:]
    // g:a:v:pom = a BOM (like Gradle's platform()): its <dependencyManagement> versions are constraints
    seeds.findAll { it.endsWith(':pom') }.each { s ->
        def p = s.split(':')
        def res = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new DefaultArtifact(p[0], p[1], 'pom', p[2]), repos, null))
        res.managedDependencies.each { d -> constraints["${d.artifact.groupId}:${d.artifact.artifactId}".toString()] = d.artifact.version }
    }
    seeds.findAll { !it.endsWith(':pom') }.each { s ->
        def p = s.split(':'); String ga = "${p[0]}:${p[1]}"
        String v = p.size() > 2 ? p[2] : constraints[ga]    // g:a alone: version from a BOM
        if (v?.endsWith('!')) { v = v[0..-2]; strict[ga] = v }   // g:a:v! = this version, never raised
        if (v == null) throw new IllegalStateException("no version for $s (and no BOM seed manages it)")
        roots << ga
        if (!selected[ga] || newer(v, selected[ga]) > 0) selected[ga] = v
    }
    List<String> order
    boolean changed = true
    def want = { String ga, String v ->    // returns true if this raised an already selected version
        if (strict[ga]) { selected[ga] = strict[ga]; return false }
        String c = constraints[ga]
        if (c && newer(c, v) > 0 && served(ga, c)) v = c
        if (!selected[ga]) { selected[ga] = v; return false }
        if (newer(v, selected[ga]) > 0 && served(ga, v)) { selected[ga] = v; return true }
        false
    }
    while (changed) {
        changed = false
        order = []
        Set<String> seen = new HashSet<>()
        Deque queue = new ArrayDeque()
        roots.each { queue.add([it, [] as Set]) }
        while (!queue.isEmpty()) {
            def (String ga, Set excl) = queue.poll()
            if (!seen.add(ga)) continue
            order << ga
            def (g, a) = ga.split(':')
            def (deps, cons) = descriptor(g, a, selected[ga])
            // a constraint on a Kotlin-multiplatform root (g:a) also holds for its g:a-android / g:a-jvm part
            cons.collectMany { cga, cv -> [[cga, cv], [cga + '-android', cv], [cga + '-jvm', cv]] }.each { cga, cv ->
                if (frozen.containsKey(cga)) return
                if (!constraints[cga] || newer(cv, constraints[cga]) > 0) constraints[cga] = cv
                if (!strict[cga] && selected[cga] && newer(cv, selected[cga]) > 0 && served(cga, cv)) { selected[cga] = cv; changed = true }
            }
            deps.each { d ->
                def c = d.artifact
                String cga = "${c.groupId}:${c.artifactId}"
                if (excl.any { e -> (e.groupId == '*' || e.groupId == c.groupId) && (e.artifactId == '*' || e.artifactId == c.artifactId) }) return
                if (frozen.containsKey(cga)) return
                if (want(cga, exactVersion(c.groupId, c.artifactId, c.version))) changed = true
                queue.add([cga, excl + (d.exclusions as Set)])
            }
        }
    }
    [selected: selected, order: order]
}

Map<String, String> frozen = [:]
// -g:a in a list: never resolved nor merged (a pre-AndroidX dependency that the registry does not serve)
(mainSeeds + testSeeds).findAll { it.startsWith('-') }.each { frozen[it.substring(1)] = 'excluded' }
mainSeeds = mainSeeds.findAll { !it.startsWith('-') }; testSeeds = testSeeds.findAll { !it.startsWith('-') }
List<String> seeds = mainSeeds
if (mode == 'test') {
    def main = resolveClosure(mainSeeds, new HashMap(frozen))
    main.order.each { frozen[it] = main.selected[it] }
    // jars Maven already resolved for this module (Robolectric and its deps) are not merged again;
    // AARs it resolved (androidx.test:monitor, which Robolectric asks for) are seeds like android.test.deps
    project.artifacts.findAll { it.type != 'aar' }.each { frozen["${it.groupId}:${it.artifactId}"] = it.version }
    seeds = testSeeds + mainSeeds.findAll { it.endsWith(':pom') } + project.artifacts.findAll { it.type == 'aar' }.collect { "${it.groupId}:${it.artifactId}:${it.version}".toString() }
}
def res = resolveClosure(seeds, frozen)

def fetch = { String g, String a, String v, String ext ->
    try {
        system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
    } catch (ArtifactResolutionException e) { null }
}
def artifactsOf = { closure, List<String> lines, List<List> files ->
closure.order.each { ga ->
    // some POMs name the -jvm part of a multiplatform library, others its -android part: keep -android
    if (ga.endsWith('-jvm') && closure.order.contains(ga[0..-5] + '-android')) { lines << "# $ga skipped: ${ga[0..-5]}-android is used"; return }
    def (g, a) = ga.split(':'); String v = closure.selected[ga]
    File pom = fetch(g, a, v, 'pom')
    def m = pom?.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
    String packaging = m?.find() ? m.group(1) : 'jar'
    List exts = packaging == 'aar' ? ['aar'] : packaging == 'pom' ? ['aar', 'jar'] : ['jar', 'aar']
    File f = null; String ext = null
    for (String e : exts) { f = fetch(g, a, v, e); if (f) { ext = e; break } }
    if (pom == null) throw new IllegalStateException("no POM for $ga:$v: not served by the repository")
    if (f == null && packaging != "pom") throw new IllegalStateException("cannot resolve $ga:$v (packaging $packaging)")
    lines << "$ga:$v:${ext ?: 'none'}"
    if (f) files << [ga, v, ext, f]
}
}
List<String> lines = []
List<List> files = []
artifactsOf(res, lines, files)

// R classes come from the resource step (app/tools/build-res.sh), with aapt's ids.
File out = new File(project.build.outputDirectory)
File work = new File(project.build.directory, 'android-deps')
File stamp = new File(out, 'META-INF/android-deps.txt')
String listing = lines.join('\n') + '\n' + "# script ${new File(project.properties['aar.script']).text.hashCode()}\n"
if (stamp.isFile() && stamp.text == listing) {
    log.info("android deps ($mode): ${lines.size()} artifacts, unchanged")
    return
}
out.deleteDir(); out.mkdirs(); work.deleteDir(); work.mkdirs()
Map<String, StringBuilder> services = [:]
int kmRename = 0, dupClasses = 0
def copyJar
copyJar = { InputStream input, String origin ->
    def zin = new ZipInputStream(input)
    def e
    while ((e = zin.nextEntry) != null) {
        String n = e.name
        if (e.directory || n == 'module-info.class' || n.startsWith('META-INF/versions/') || n == 'META-INF/MANIFEST.MF'
                || n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC)/ || n.startsWith('META-INF/maven/')) continue
        if (n.startsWith('META-INF/services/')) {
            services.computeIfAbsent(n) { new StringBuilder() }.append(new String(zin.readAllBytes(), 'UTF-8')).append('\n')
            continue
        }
        File t = new File(out, n)
        if (t.exists()) {
            if (!n.endsWith('.kotlin_module')) { if (n.endsWith('.class')) dupClasses++; continue }   // first one wins
            t = new File(out, n.replace('.kotlin_module', "_${++kmRename}.kotlin_module"))
        }
        t.parentFile.mkdirs()
        Files.copy(zin, t.toPath())
    }
}
files.each { ga, v, ext, File f ->
    if (ext == 'aar') {
        def z = new ZipFile(f)
        File keep = new File(work, "aars/${ga.replace(':', '/')}")
        z.entries().each { ze ->
            if (ze.directory) return
            if (ze.name == 'classes.jar' || (ze.name.startsWith('libs/') && ze.name.endsWith('.jar'))) {
                z.getInputStream(ze).withStream { copyJar(it, "$ga!${ze.name}") }
            } else if (ze.name in ['AndroidManifest.xml', 'R.txt', 'public.txt'] || ze.name.startsWith('res/') || ze.name.startsWith('assets/')) {
                File t = new File(keep, ze.name); t.parentFile.mkdirs()
                z.getInputStream(ze).withStream { Files.copy(it, t.toPath(), StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        z.close()
    } else {
        f.withInputStream { copyJar(it, ga) }
    }
}
services.each { n, sb -> File t = new File(out, n); t.parentFile.mkdirs(); t.text = sb.toString() }
stamp.parentFile.mkdirs(); stamp.text = listing
new File(work, 'closure.txt').text = listing
log.info("android deps ($mode): ${lines.size()} artifacts merged into ${out} in ${System.currentTimeMillis() - t0} ms" +
        " ($dupClasses duplicate classes skipped, $kmRename .kotlin_module files renamed)")
