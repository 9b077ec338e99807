#!/usr/bin/env python3
"""Unpacks the AARs and links the app's resources with theirs into R.java and the resource apk
that Robolectric reads.

Usage: link_res.py <project dir> <target dir>

Each AAR in target/aar-files is unpacked to target/aars/<name>; its classes.jar and libs/*.jar are
extracted into target/classes, so the compile and test class paths have them. conscrypt-android's
classes are left out: they need Android's native library, and conscrypt-openjdk-uber,
the same API with the host's native library, stands in for them (pom.xml).

Debian's aapt 1 refuses some newer library syntax, so each AAR's res is linked from a normalised copy:
`<id name>` as `<item type="id" name>`, an `@id/x` in a layout as `@+id/x`, no format on a framework attr, a fraction dimen as an item, each `@macro/x` replaced by its `<macro>` value, an attr listed
twice in one styleable kept once, and what needs a framework above API 29 left out.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
project, target = sys.argv[1:3]
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
norm = os.path.join(target, 'res-norm')
gen = os.path.join(target, 'generated-sources', 'r')
apk = os.path.join(target, 'resources.ap_')
manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')

def too_new(folder):
    """A res folder whose qualifiers need a platform above API 29."""
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m is not None and int(m.group(1)) > 29

def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()

def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

def dedupe_styleables(text):
    def one(m):
        seen = set()
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, text, flags=re.S)

def normalise(res_dirs):
    """Copies each library's res into res-norm, in the form aapt 1 reads. Returns the copies."""
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith('values'):
                for name in os.listdir(os.path.join(res, folder)):
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', read(os.path.join(res, folder, name)), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    copies = []
    shutil.rmtree(norm, ignore_errors=True)
    for res in res_dirs:
        out = os.path.join(norm, os.path.basename(os.path.dirname(res)))
        for folder in sorted(os.listdir(res)):
            if too_new(folder):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, name)
                dst = os.path.join(out, folder, name)
                if not name.endswith('.xml'):
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copyfile(src, dst)
                    continue
                text = read(src)
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if folder.startswith('values'):
                    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
                    text = re.sub(r'<id name=', '<item type="id" name=', text)
                    text = re.sub(r'<item name="android:lStar"[^>]*>[^<]*</item>|<attr name="android:lStar"\s*/>', '', text)
                    text = re.sub(r'<item[^>]*>\s*@android:color/system_\w+\s*</item>', '', text)
                    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item format="fraction" name="\1" type="dimen">\2</item>', text)
                    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
                    text = dedupe_styleables(text)
                elif '@android:color/system_' in text:
                    continue
                else:
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text.replace('"@id/', '"@+id/'))
                write(dst, text)
        if os.path.isdir(out):
            copies.append(out)
    return copies

def package_of(manifest_path):
    return re.search(r'package="([^"]+)"', read(manifest_path)).group(1)

def source_r_packages():
    """Each package other than the app's whose R the sources name."""
    found = set()
    for top in ('src/main/java', 'pending/src/main/java'):
        for root, _, files in os.walk(os.path.join(project, top)):
            for name in files:
                if name.endswith(('.kt', '.java')):
                    text = read(os.path.join(root, name))
                    found.update(re.findall(r'\b((?:[a-z_][a-z0-9_]*\.)+)R\.(?:id|string|layout|drawable|color|dimen|attr|style|styleable|anim|animator|array|bool|integer|plurals|raw|xml|font|menu|navigation|mipmap|fraction|interpolator|transition)\b', text))
                    found.update(m + '.' for m in re.findall(r'^import ((?:[a-z_][a-z0-9_]*\.)+?[a-z_][a-z0-9_]*)\.R;?$', text, re.M))
                    # a bare R in a built file that imports none is its own package's R
                    own = re.search(r'^package ([a-z_][a-z0-9_.]*)', text, re.M)
                    if top == 'src/main/java' and own and not re.search(r'^import [\w.]+\.R;?$', text, re.M) and re.search(r'(?<![\w.])R\.[a-z]+\.', text):
                        found.add(own.group(1) + '.')
    return {p.rstrip('.') for p in found}

def unpack():
    files = os.path.join(target, 'aar-files')
    for name in sorted(os.listdir(files)):
        out = os.path.join(aars, name[:-len('.aar')])
        if os.path.isdir(out):
            continue
        with zipfile.ZipFile(os.path.join(files, name)) as aar:
            for entry in aar.namelist():
                if name.startswith('conscrypt-android-'):
                    continue
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        jar.extractall(classes, [e for e in jar.namelist() if not e.startswith('META-INF/MANIFEST')])
                elif entry.startswith('res/') or entry in ('AndroidManifest.xml', 'R.txt'):
                    aar.extract(entry, out)
        os.makedirs(out, exist_ok=True)

unpack()
libs = sorted(os.path.join(aars, d) for d in os.listdir(aars) if os.path.isfile(os.path.join(aars, d, 'AndroidManifest.xml')))
lib_res = [os.path.join(d, 'res') for d in libs if os.path.isdir(os.path.join(d, 'res'))]
packages = {package_of(os.path.join(d, 'AndroidManifest.xml')) for d in libs} | source_r_packages()
app = package_of(manifest)
packages -= {app, 'android'}

app_res = os.path.join(project, 'src', 'main', 'res')
stamp = repr(sorted(packages)) + repr(sorted((r, f, os.path.getmtime(os.path.join(r, f))) for r, _, fs in os.walk(app_res) for f in fs))
stamp += repr([os.path.getmtime(p) for p in (manifest, __file__)])
stamp_file = os.path.join(target, 'res-stamp')
if os.path.isfile(apk) and os.path.isfile(stamp_file) and read(stamp_file) == stamp:
    sys.exit(0)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
# aapt 1 has no navigation type: the app's res is linked from a copy with each graph under xml/.
nav_dir = os.path.join(app_res, 'navigation')
graphs = sorted(n[:-len('.xml')] for n in os.listdir(nav_dir)) if os.path.isdir(nav_dir) else []
linked_res = os.path.join(target, 'res-app')
shutil.rmtree(linked_res, ignore_errors=True)
shutil.copytree(app_res, linked_res, ignore=shutil.ignore_patterns('navigation'))
for name in graphs:
    os.makedirs(os.path.join(linked_res, 'xml'), exist_ok=True)
    shutil.copyfile(os.path.join(nav_dir, name + '.xml'), os.path.join(linked_res, 'xml', name + '.xml'))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
       '--extra-packages', ':'.join(sorted(packages)), '-S', linked_res]
for res in normalise(lib_res):
    cmd += ['-S', res]
assets = os.path.join(project, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
subprocess.run(cmd, check=True)
# One pass over the generated R files: android:lStar is left out of ColorStateListItem, so
# androidx.core's read of it finds the app's lStar; and each R gets R.navigation with the graphs' ids
# (linked as xml).
for root, _, files in os.walk(gen):
    for name in files:
        path = os.path.join(root, name)
        text = original = read(path)
        if 'ColorStateListItem_android_lStar' not in text:
            text = re.sub(r'(\n(\s*)public static final int ColorStateListItem_lStar = (\d+);)',
                          r'\1\n\2public static final int ColorStateListItem_android_lStar = \3;', text)
        if name == 'R.java' and graphs:
            fields = ''.join(re.search(r'public static (?:final )?int %s=0x[0-9a-f]+;' % g, text.split('public static final class xml {')[1]).group(0) + '\n' for g in graphs)
            text = text.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n' + fields + '    }', 1)
        if text != original:
            write(path, text)

write(os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
      f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={app}\n')
write(stamp_file, stamp)
