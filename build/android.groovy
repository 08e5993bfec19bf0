// Android build glue for Maven, run by gmavenplus-plugin at generate-sources.
//  1. Resolves the Android dependency lists (pom properties android.deps, android.testDeps; plus
//     android.boms, android.excludes, android.force) the way Gradle does:
//     whole graph, highest version wins, POM dependencyManagement of selected modules acts as
//     constraints, compile+runtime scopes followed, exact ranges "[x]" read as x.
//     (Maven's own resolver cannot take AndroidX POMs: they name AAR-only artifacts without
//     <type>aar</type>, carry conflicting exact ranges, and this mirror's metadata is partial.)
//  2. Unpacks every AAR under target/android/aar and puts classes.jar (+ libs/*.jar) on the
//     project's compile/test classpath by adding artifacts to the resolved set, so that
//     kotlin-maven-plugin, maven-compiler-plugin and surefire see them. AARs that Maven itself
//     resolved (e.g. androidx.test:monitor from Robolectric) get their file swapped to classes.jar.
//  3. Runs Debian's aapt on src/main/res + all AAR res dirs: R.java for the app package,
//     R.txt, and target/android/resources.ap_; writes R.java for every library package from its
//     own R.txt with the final ids; writes a merged manifest and Robolectric's
//     com/android/tools/test_config.properties.
import groovy.xml.XmlSlurper
import groovy.xml.XmlUtil
import java.security.MessageDigest
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact as MArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion

def t0 = System.currentTimeMillis()
def repoSystem = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def vcmp = { String a, String b -> new ComparableVersion(a).compareTo(new ComparableVersion(b)) }
def vmax = { Collection<String> vs -> vs.max { a, b -> vcmp(a, b) } }

def props = project.properties
def parseList = { String s ->
    (s ?: '').readLines()*.trim().findAll { it && !it.startsWith('#') }.collect { it.split(/\s+/)[0] }
}
def mainSpec = parseList(props['android.deps'])
def testSpec = parseList(props['android.testDeps'])
def excludes = parseList(props['android.excludes']) as Set
def outDir = new File(project.build.directory, 'android')
def aarDir = new File(outDir, 'aar')
outDir.mkdirs()

// ---------- 1. resolution ----------
def descCache = [:]
def parseVersion = { String ga, String v ->
    if (v == null) return null
    v = v.trim()
    if (v ==~ /\[[^,\]]+\]/) return v[1..-2]
    if (v.startsWith('[') || v.startsWith('(')) {
        try {
            def r = repoSystem.resolveVersionRange(rs, new VersionRangeRequest(new AArtifact(ga + ':pom:' + v), repos, null))
            return r.highestVersion?.toString()
        } catch (Exception e) { log.warn("android: range ${ga}:${v}: ${e.message}"); return null }
    }
    return v
}
def descriptor = { String ga, String v ->
    def key = ga + ':' + v
    if (descCache.containsKey(key)) return descCache[key]
    def res = repoSystem.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AArtifact(ga + ':pom:' + v), repos, null))
    def deps = res.dependencies.findAll { d ->
        !d.optional && d.scope in ['compile', 'runtime', '']
    }.collect { d -> [ga: d.artifact.groupId + ':' + d.artifact.artifactId, v: d.artifact.version, ext: d.artifact.extension] }
    def managed = res.managedDependencies.collect { d -> [ga: d.artifact.groupId + ':' + d.artifact.artifactId, v: d.artifact.version] }
    def pomFile = repoSystem.resolveArtifact(rs, new ArtifactRequest(new AArtifact(ga + ':pom:' + v), repos, null)).artifact.file
    def m = (pomFile.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
    def d = [deps: deps, managed: managed, packaging: m.find() ? m.group(1) : 'jar']
    descCache[key] = d
    return d
}

def readable = { String ga, String v -> try { descriptor(ga, v); true } catch (Exception e) { false } }
def warned = [] as Set
def forced = parseList(props['android.force']).collectEntries { def p = it.split(':'); [(p[0] + ':' + p[1]): p[2]] }
def bomConstraints = [:].withDefault { [] as Set }
parseList(props['android.boms']).each { bom ->
    def p = bom.split(':')
    descriptor(p[0] + ':' + p[1], p[2]).managed.each { m -> if (m.v) bomConstraints[m.ga] << m.v }
}
def rootsOf = { List<String> spec -> spec.collect { def p = it.split(':'); [ga: p[0] + ':' + p[1], v: p[2]] } }
def mainRoots = rootsOf(mainSpec)
def testRoots = rootsOf(testSpec)
def selected = [:]
(mainRoots + testRoots).each { r -> selected[r.ga] = selected[r.ga] ? vmax([selected[r.ga], r.v]) : r.v }
def reach = [:]   // ga -> 'compile' | 'test'
def unreadable = [:]
for (int iter = 0; iter < 30; iter++) {
    def cand = [:].withDefault { [] as Set }
    def constraints = [:].withDefault { [] as Set }
    reach = [:]
    unreadable = [:]
    def walk = { List roots, String scope ->
        def queue = new ArrayDeque(roots.collect { it.ga })
        roots.each { cand[it.ga] << it.v }
        def seen = [] as Set
        while (queue) {
            def ga = queue.poll()
            if (!seen.add(ga) || ga in excludes) continue
            if (!reach.containsKey(ga)) reach[ga] = scope
            def v = selected[ga] ?: vmax(cand[ga] + bomConstraints[ga])
            selected[ga] = v
            def d
            try { d = descriptor(ga, v) } catch (Exception e) { unreadable[ga + ':' + v] = e.message; continue }
            // a constraint on a KMP root name (g:a) also binds its g:a-android / g:a-jvm artifact
            d.managed.each { m -> if (m.v) { def cv = parseVersion(m.ga, m.v); [m.ga, m.ga + '-android', m.ga + '-jvm'].each { constraints[it] << cv } } }
            d.deps.each { dep ->
                def dv = parseVersion(dep.ga, dep.v)
                if (dv) cand[dep.ga] << dv
                queue << dep.ga
            }
        }
    }
    walk(mainRoots, 'compile')
    walk(testRoots, 'test')
    def next = [:]
    reach.keySet().each { ga ->
        if (forced[ga]) { next[ga] = forced[ga]; return }
        def all = new HashSet(cand[ga])
        all.addAll(constraints[ga])
        all.addAll(bomConstraints[ga])
        all = all.findAll { it }.sort { a, b -> vcmp(b, a) }
        // highest wins; a version this repository does not serve (partial mirror) is skipped
        def pick = all.find { readable(ga, it) } ?: all[0]
        if (pick != all[0] && !(ga + ':' + all[0] in warned)) { warned << ga + ':' + all[0]; log.warn("android: ${ga}:${all[0]} is not served, using ${pick}") }
        next[ga] = pick
    }
    boolean stable = (next == selected.subMap(next.keySet())) && next.size() == selected.size()
    selected = next
    if (stable) {
        def bad = unreadable.findAll { k, msg -> def i = k.lastIndexOf(':'); selected[k.substring(0, i)] == k.substring(i + 1) }
        if (bad) throw new IllegalStateException('android: cannot read POMs of selected versions: ' + bad)
        break
    }
    if (iter == 29) throw new IllegalStateException('android dependency resolution did not converge')
}

// Gradle picks a KMP library's -android variant for Android; POMs sometimes also drag in -jvm
reach.keySet().findAll { it.endsWith('-jvm') && reach.containsKey(it[0..-5] + '-android') }.each { reach.remove(it) }

// ---------- 2. files, unpacking, classpath ----------
def resolveFile = { String ga, String v, String ext ->
    try {
        repoSystem.resolveArtifact(rs, new ArtifactRequest(new AArtifact(ga + ':' + ext + ':' + v), repos, null)).artifact.file
    } catch (Exception e) { null }
}
def hasClasses = { File jar -> new ZipFile(jar).withCloseable { z -> z.entries().any { it.name.endsWith('.class') && !it.name.endsWith('module-info.class') } } }
// Debian's aapt is aapt1 with Android 10's framework-res (API 29); AARs are built by aapt2 against
// newer SDKs. Rewrite what aapt1 cannot read: <id name=".."/> shorthand, and android: attributes
// that API 29 lacks (android:lStar ...): dropped from styles and XML files; inside
// <declare-styleable> replaced by an app attr "aapt1_android_X" so styleable indexes stay valid.
def fwAttrsFile = new File(outDir, 'framework-attrs.txt')
if (!fwAttrsFile.exists()) {
    def dump = [props['android.aapt'] ?: 'aapt', 'dump', 'resources', props['android.framework.res']].execute().text
    fwAttrsFile.text = (dump =~ /android:attr\/(\w+)/).collect { it[1] }.unique().join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set
def sanitizeRes = { File res ->
    if (!res.isDirectory()) return
    res.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            // resources of API 31+ dirs naming framework resources API 29 lacks (system_ colours, dimens): left out
            if (d.name =~ /-v3\d/ && t =~ /@android:\w+\/system_/) { f.delete(); return }
            def u = t
            if (d.name.startsWith('values')) {
                u = u.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                u = u.replaceAll(/<attr\s+name="android:(\w+)"\s*(?:format="[^"]*"\s*)?\/>/) { all, n ->
                    n in fwAttrs ? all : '<attr name="aapt1_android_' + n + '" format="reference|string|integer|boolean|color|float|dimension|fraction"/>' }
                u = u.replaceAll(/(?s)<item\s+name="android:(\w+)"\s*>.*?<\/item>/) { all, n -> n in fwAttrs ? all : '' }
            } else {
                u = u.replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { all, n -> n in fwAttrs ? all : '' }
            }
            if (u != t) f.write(u, 'UTF-8')
        }
    }
}
def unpack = { File aar, String name ->
    def dir = new File(aarDir, name)
    def marker = new File(dir, '.unpacked')
    if (!marker.exists() || marker.lastModified() < aar.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                def f = new File(dir, e.name)
                if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
                if (e.directory) { f.mkdirs() } else { f.parentFile.mkdirs(); f.withOutputStream { o -> o << z.getInputStream(e) } }
            }
        }
        sanitizeRes(new File(dir, 'res'))
        marker.text = aar.path
    }
    dir
}

def cpHandler = new DefaultArtifactHandler('jar')
cpHandler.addedToClasspath = true
cpHandler.extension = 'jar'
cpHandler.language = 'java'
def libs = []        // [ga, v, dir] of unpacked AARs, in resolution order
def injected = [:]   // ga -> [MArtifact...]
def mkArtifact = { String ga, String v, String scope, String classifier, File f ->
    def p = ga.split(':')
    def a = new MArtifact(p[0], p[1], v, scope, 'jar', classifier, cpHandler)
    a.file = f
    a.resolved = true
    a
}
reach.each { ga, scope ->
    def v = selected[ga]
    def d = descriptor(ga, v)
    def list = []
    if (d.packaging == 'aar') {
        def aar = resolveFile(ga, v, 'aar')
        if (aar == null) { def j = resolveFile(ga, v, 'jar'); if (j && hasClasses(j)) list << mkArtifact(ga, v, scope, null, j) }
        else {
            def dir = unpack(aar, ga.replace(':', '_') + '-' + v)
            libs << [ga: ga, v: v, dir: dir]
            def cj = new File(dir, 'classes.jar')
            if (cj.exists() && hasClasses(cj)) list << mkArtifact(ga, v, scope, null, cj)
            new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
                list << mkArtifact(ga, v, scope, 'libs-' + j.name - '.jar', j)
            }
        }
    } else if (d.packaging != 'pom') {
        def j = resolveFile(ga, v, 'jar')
        if (j == null) log.warn("android: no file for ${ga}:${v} (${d.packaging})")
        else if (hasClasses(j)) list << mkArtifact(ga, v, scope, null, j)
    }
    if (list) injected[ga] = list
}

// merge with what Maven resolved itself (android-all, Robolectric, junit, kotlin-stdlib ...)
def result = new LinkedHashSet()
project.artifacts.each { m ->
    def ga = m.groupId + ':' + m.artifactId
    def ours = injected[ga]
    if (ours) {
        def ov = ours[0].version
        if (vcmp(m.version, ov) > 0 && !m.version.contains('empty-to-avoid')) {
            if (ours[0].scope == 'compile' && m.scope == 'test') m.scope = 'compile'
            injected.remove(ga)
            libs.removeAll { it.ga == ga && it.v == ov }
        } else {
            if (m.scope == 'compile' && ours[0].scope == 'test') ours*.scope = 'compile'
            return   // drop Maven's copy
        }
    }
    if (m.type == 'aar') {   // an AAR that Maven resolved: put its classes.jar on the classpath
        def dir = unpack(m.file, ga.replace(':', '_') + '-' + m.version)
        libs << [ga: ga, v: m.version, dir: dir]
        def cj = new File(dir, 'classes.jar')
        if (cj.exists()) { m.file = cj; m.artifactHandler = cpHandler }
    }
    result << m
}
injected.values().flatten().each { result << it }
project.setResolvedArtifacts(result)

// the same class in two jars usually means two versions of one library: report it
def owners = [:]
def dups = [:].withDefault { 0 }
result.findAll { it.artifactHandler.addedToClasspath && it.file?.name?.endsWith('.jar') }.each { a ->
    new ZipFile(a.file).withCloseable { z ->
        z.entries().each { e ->
            if (!e.name.endsWith('.class') || e.name.startsWith('META-INF/') || e.name == 'module-info.class') return
            def prev = owners.putIfAbsent(e.name, a.artifactId + ':' + a.version)
            if (prev != null && prev != a.artifactId + ':' + a.version) dups[prev + ' & ' + a.artifactId + ':' + a.version]++
        }
    }
}
dups.each { pair, n -> log.warn("android: ${n} classes in both ${pair}") }

new File(outDir, 'classpath.txt').text = result.findAll { it.artifactHandler.addedToClasspath }
    .collect { "${it.groupId}:${it.artifactId}:${it.version}${it.classifier ? ':' + it.classifier : ''} ${it.scope} ${it.file}" }.join('\n') + '\n'
def lock = new File(outDir, 'resolved.txt')
lock.text = reach.collect { ga, scope -> "${ga}:${selected[ga]} ${scope} ${descriptor(ga, selected[ga]).packaging}" }.sort().join('\n') + '\n'
log.info("android: ${reach.size()} modules resolved, ${libs.size()} AARs, ${result.size()} classpath artifacts (see ${lock})")

// ---------- 3. resources: aapt, R classes, merged manifest, Robolectric config ----------
def pkg = props['android.package']
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, 'src/main/res')
def genDir = new File(project.build.directory, 'generated-sources/android-r')
def apk = new File(outDir, 'resources.ap_')
def symbols = new File(outDir, 'symbols')
def resDirs = [appRes] + libs.collect { new File(it.dir, 'res') }.findAll { it.isDirectory() && it.list().length > 0 }
def libPackages = [:]   // package -> R.txt
libs.each { l ->
    def mf = new File(l.dir, 'AndroidManifest.xml')
    def rtxt = new File(l.dir, 'R.txt')
    if (mf.exists() && rtxt.exists() && rtxt.length() > 0) {
        def p = new XmlSlurper().parse(mf).@package.text()
        if (p && p != pkg) libPackages[p] = rtxt
    }
}

// merged manifest: the app's manifest plus the <activity> entries of the AARs. aapt compiles it into
// resources.ap_, and Robolectric reads the activities from there (not from android_merged_manifest)
def merged = new File(outDir, 'AndroidManifest.xml')
def appXml = new XmlSlurper(false, true).parse(manifest)
def declared = appXml.application.'*'.collect { it.'@android:name'.text() } as Set
def extra = new StringBuilder()
libs.each { l ->
    def mf = new File(l.dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def x = new XmlSlurper(false, true).parse(mf)
    x.application.activity.each { a ->
        def n = a.'@android:name'.text()
        if (n && declared.add(n)) {
            def s = XmlUtil.serialize(a).replaceFirst(/^<\?xml[^>]*\?>/, '')
            extra << s.replace('${applicationId}', pkg) << '\n'
        }
    }
}
def text = manifest.text
if (extra) text = text.replaceFirst(/<\/application>/, java.util.regex.Matcher.quoteReplacement(extra.toString() + '</application>'))
merged.text = text

// inputs fingerprint: skip aapt when nothing changed
def md = MessageDigest.getInstance('SHA-256')
([merged] + resDirs).each { root ->
    if (root.isFile()) { md.update(root.path.bytes); md.update(root.bytes) }
    else root.eachFileRecurse { f -> if (f.isFile()) { md.update(f.path.bytes); md.update(Long.toString(f.lastModified()).bytes) } }
}
md.update(libPackages.keySet().sort().join(',').bytes)
def fp = md.digest().encodeHex().toString()
def fpFile = new File(outDir, 'aapt.fingerprint')
if (!(fpFile.exists() && fpFile.text == fp && apk.exists() && genDir.exists())) {
    genDir.deleteDir(); genDir.mkdirs(); symbols.deleteDir(); symbols.mkdirs()
    def cmd = [props['android.aapt'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
               '-M', merged.path, '-I', props['android.framework.res'],
               '-J', genDir.path, '-F', apk.path, '--output-text-symbols', symbols.path]
    resDirs.each { cmd += ['-S', it.path] }
    def proc = cmd.execute()
    def err = new StringBuffer(), out = new StringBuffer()
    proc.consumeProcessOutput(out, err)
    def rc = proc.waitFor()
    if (rc != 0) {
        log.error(err.toString())
        throw new IllegalStateException("aapt failed (${rc}): " + cmd.join(' '))
    }
    // library R classes: the library's own symbols (its R.txt), the app's final values
    def finalIds = [:]
    new File(symbols, 'R.txt').eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m) finalIds[m[0][2] + '/' + m[0][3]] = [m[0][1], m[0][4]]
    }
    def missing = []
    libPackages.each { p, rtxt ->
        def byType = [:].withDefault { [] }
        rtxt.eachLine { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
            if (!m) return
            def (kind, type, name) = [m[0][1], m[0][2], m[0][3]]
            def fin = finalIds[type + '/' + name]
            if (fin == null && type == 'styleable') fin = finalIds[type + '/' + name.replaceFirst(/_android_/, '_aapt1_android_')]
            if (fin == null) { missing << "${p}.R.${type}.${name}"; fin = [kind, kind == 'int[]' ? '{ }' : '0'] }
            byType[type] << "    public static ${kind} ${name} = ${fin[1]};"
        }
        def sb = new StringBuilder("package ${p};\n\n/** Generated from the library's R.txt with the app's ids. */\npublic final class R {\n  private R() {}\n")
        byType.each { type, fields ->
            sb << "  public static final class ${type} {\n    private ${type}() {}\n" << fields.unique().join('\n') << '\n  }\n'
        }
        sb << '}\n'
        def f = new File(genDir, p.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.text = sb.toString()
    }
    if (missing) log.warn("android: ${missing.size()} library R symbols not in the merged table, set to 0: ${missing.take(10)}")
    fpFile.text = fp
}
project.addCompileSourceRoot(genDir.path)

def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def assets = new File(project.basedir, 'src/main/assets')
cfg.text = """android_merged_manifest=${merged.absolutePath}
android_merged_resources=${appRes.absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${pkg}
"""
log.info("android: aapt/R/manifest done, ${libPackages.size()} library R classes; ${System.currentTimeMillis() - t0} ms")

// ---------- 4. sources: files that do not compile yet are left out ----------
// build/excluded.txt lists them (paths under src/main/java); every other file is compiled through a
// symlink in target/included-sources, which replaces src/main/java as the compile source root.
def srcRoot = new File(project.basedir, 'src/main/java')
def excludedFile = new File(project.basedir, 'build/excluded.txt')
def excluded = excludedFile.exists() ? parseList(excludedFile.text) as Set : [] as Set
def included = new File(project.build.directory, 'included-sources')
included.deleteDir()
int linked = 0
srcRoot.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (rel in excluded) return
    def link = new File(included, rel)
    link.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    linked++
}
project.compileSourceRoots.remove(srcRoot.path)
project.addCompileSourceRoot(included.path)
// the stand-ins of stubs/ (API server, host pieces) run on the test classpath
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs/java').path)
log.info("android: ${linked} source files compiled, ${excluded.size()} left out (build/excluded.txt)")
