#!/usr/bin/env bash
# Fetches the Android libraries that android-libs.txt lists (group artifact version type), without
# their POMs' dependencies, which mix AARs, jars and version ranges that Maven can't join: the list
# is the whole set. Their classes go to target/classes; each AAR's res/ and package go to Debian's
# aapt, which builds R and the resource package that Robolectric reads.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
aars="$target/aars"
if [ ! -f "$aars/pom.xml" ] || [ "$base/scripts/android-libs.txt" -nt "$aars/pom.xml" ]; then
    rm -rf "$aars"
    mkdir -p "$aars"
    {
        echo '<project><modelVersion>4.0.0</modelVersion><groupId>l</groupId><artifactId>l</artifactId><version>1</version>'
        echo '<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration><artifactItems>'
        while read -r group artifact version type; do
            echo "<artifactItem><groupId>$group</groupId><artifactId>$artifact</artifactId><version>$version</version><type>$type</type></artifactItem>"
        done < "$base/scripts/android-libs.txt"
        echo '</artifactItems><outputDirectory>${project.basedir}</outputDirectory></configuration></plugin></plugins></build></project>'
    } > "$aars/pom.xml.new"
    mvn -B -q -f "$aars/pom.xml.new" dependency:copy
    mv "$aars/pom.xml.new" "$aars/pom.xml"
fi
mkdir -p "$target/classes/com/android/tools" "$target/generated-sources/r"
res=(-S "$base/src/main/res")
packages=()
for jar in "$aars"/*.jar; do unzip -q -o "$jar" -x "META-INF/MANIFEST.MF" -d "$target/classes"; done
for aar in "$aars"/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        # Android 10's aapt knows neither API 31's res, android:lStar, <macro> nor <id>, and will not have an
        # android: attribute given a format again.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
            find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -e '/android:lStar/d;/<macro/d' \
                -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' \
                -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g'\
                -e 's|"@id/|"@+id/|g'\
                -e 's|<dimen name="\([^"]*\)">\([0-9]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|'
        fi
    fi
    unzip -q -o "$dir/classes.jar" -x "META-INF/MANIFEST.MF" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -x "META-INF/MANIFEST.MF" -d "$target/classes"; fi
    done
    package="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
    fi
    packages+=("$package")
done
extra="$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
PROPS
