#!/usr/bin/env python3
"""Unpacks Android libraries (AARs) for a plain JVM build.

usage: unpack_aars.py AAR_DIR UNPACK_DIR CLASSES_DIR

Each AAR in AAR_DIR is unzipped to UNPACK_DIR/<aar name>/ (res/, R.txt, AndroidManifest.xml, ...), and
the classes of its classes.jar and libs/*.jar are merged into CLASSES_DIR. Kotlin module files
(META-INF/*.kotlin_module) are kept, since kotlinc needs them to see top-level functions; where two
libraries ship one of the same name, the later one is stored under a name prefixed with its AAR.
"""
import io
import os
import sys
import zipfile

aar_dir, unpack_dir, classes_dir = sys.argv[1:4]
os.makedirs(classes_dir, exist_ok=True)
seen_modules = set()


def merge_jar(data, owner):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            name = info.filename
            if info.is_dir() or name == 'META-INF/MANIFEST.MF' or name.endswith(('.SF', '.RSA', '.DSA')):
                continue
            if name.endswith('.kotlin_module'):
                if name in seen_modules:
                    name = 'META-INF/' + owner + '-' + os.path.basename(name)
                seen_modules.add(name)
            target = os.path.join(classes_dir, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as out:
                out.write(jar.read(info))


for aar in sorted(os.listdir(aar_dir)):
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        z.extractall(os.path.join(unpack_dir, name))
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                merge_jar(z.read(entry), name)
